package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class NetworkTypeListener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener
{
    public final NetworkStatus controller;
    
    public NetworkTypeListener(final NetworkStatus controller) {
        super();
        this.controller = controller;
    }
    
    public final void onDisplayInfoChanged(final TelephonyDisplayInfo telephonyDisplayInfo) {
        final int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
        boolean upgraded = true;
        // Override types 3, 4 and 5 report 10. Every other value, including unknown future ones,
        // reports 5.
        if (overrideNetworkType != 3 && overrideNetworkType != 4 && overrideNetworkType != 5) {
            upgraded = false;
        }
        this.controller.setNetworkType(upgraded ? 10 : 5);
    }
}
