// Stand-in for the Baidu location SDK's LocationClientOption: only whether fixes carry an address.
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
