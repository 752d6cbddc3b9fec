// Stand-in for the Baidu location SDK's Address: the address parts of a fix.
package com.baidu.location;

public class Address {
    public String province, city, district, address;
}
