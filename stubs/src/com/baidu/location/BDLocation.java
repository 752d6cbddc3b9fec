// Stand-in for the Baidu location SDK's BDLocation: one fix (or a failed one) of the location device.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private int locType = TypeCriteriaException;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private String province, city, district, addrStr;
    private Address address = new Address();

    /** A fix from the setting "lat,lng,province,city,district,address"; null or malformed gives a failed fix. */
    static BDLocation fromSetting(String setting, boolean needAddress) {
        BDLocation location = new BDLocation();
        String[] parts = setting == null ? new String[0] : setting.split(",", 6);
        if (parts.length < 2) return location;
        try {
            location.latitude = Double.parseDouble(parts[0].trim());
            location.longitude = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            return new BDLocation();
        }
        // Every fix read from the setting is reported as a network fix with a fixed 30-metre
        // radius, unlike Baidu's SDK, which reports the fix's real source and accuracy.
        location.locType = TypeNetWorkLocation;
        location.radius = 30f;
        if (needAddress && parts.length == 6) {
            location.province = location.address.province = parts[2].trim();
            location.city = location.address.city = parts[3].trim();
            location.district = location.address.district = parts[4].trim();
            location.addrStr = location.address.address = parts[5].trim();
        }
        return location;
    }

    public int getLocType() { return locType; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getAddrStr() { return addrStr; }
    public Address getAddress() { return address; }
}
