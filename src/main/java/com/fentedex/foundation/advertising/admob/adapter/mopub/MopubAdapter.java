/*
 * Subclasses MoPubAdmobAdapter without adding members, so all behaviour comes from the superclass.
 */
package com.fentedex.foundation.advertising.admob.adapter.mopub;

public class MopubAdapter extends com.fentedex.foundation.advertising.mopub.MoPubAdmobAdapter {

}
