// Stand-in for Fabric's Kit base class (not served by any registry): only what Fabric.with needs here.
package io.fabric.sdk.android;

public abstract class Kit {
}
