package com.fentedex.foundation.advertising.provider;

/**
 * Basic information about a running ad
 */
public class AdInfo
{
	private final String name;
	private final boolean expired;
	private final int hash;
	
	/**
	 * Placeholder info with the name "Not set", not expired, and hash 0.
	 */
	public static final AdInfo EmptyInfo = new AdInfo();
	
	private AdInfo(){
		this("Not set", false, 0);
	}
	
	/**
	 * Create an AdInfo from a ad unit holder.
	 * @param holder holder
	 */
	public AdInfo(InterstitialAdHolder holder){
		// The expired flag is captured here, so a later setExpired on the holder does not change
		// this info.
		this(holder.getAdUnit().getMediatedAdName(), holder.isExpired(), holder.getAdUnit().hashCode());
	}
	
	/**
	 * Create an AdInfo from constructor values
	 * @param name name
	 * @param expired expired
	 * @param hash hash
	 */
	public AdInfo(String name, boolean expired, int hash)
	{
		this.name = name;
		this.expired = expired;
		this.hash = hash;
	}
	
	/**
	 * Get the name
	 * @return name
	 */
	public String getName()
	{
		return name;
	}
	
	/**
	 * Check if expired
	 * @return expired
	 */
	public boolean isExpired()
	{
		return expired;
	}

	@Override
	public String toString()
	{
		return "AdInfo{name='" + name + "', expired=" + expired + "}";
	}

	/**
	 * Returns the stored hash, which is the ad unit's hash code when built from a holder.
	 */
	@Override
    public int hashCode() {
        return hash;
    }
}
