/*
 * Turns two latitude/longitude points into a short Chinese distance label. gps2m applies the
 * haversine formula on a sphere of radius EARTH_RADIUS and cuts the result to whole metres, and
 * getDistance picks metres, kilometres to two decimals, or a capped label.
 */
package cn.galbezo.sports.util;

import java.text.DecimalFormat;

public class DistanceUtil {

	/**
	 * 地球半径 
	 * */
	private static final double EARTH_RADIUS = 6378137.0;
	
	/**
	 * 经度纬度转距离
	 * @param lat_a a点纬度
	 * @param lng_a a点经度
	 * @param lat_b b点纬度
	 * @param lng_b b点经度
	 * @return 带单位的距离字符串
	 */
	public static String getDistance(double lat_a, double lng_a,
			double lat_b, double lng_b) {
		
		// 1. 返回距离以M为单位，
		int distance = (int) gps2m(lat_a, lng_a, lat_b, lng_b);
		String strDistance = "";
		//2. 最小 单位设置为米
		int islong = distance / 1000;
		if (islong == 0) {
			strDistance = distance < 100 ? "<100米" : distance +"米";
		}else if((double) distance / 1000.00 > 100.00){
			strDistance = ">100千米";
		} else { // 比1千米大
			DecimalFormat df = new DecimalFormat("######0.00");
			double temp = (double) distance / 1000.00;
			String lengthStr = df.format(temp) + "千米";
			strDistance = lengthStr;
		}
		return strDistance;
	}

	/**
	 * 转化为米
	 */
	private static double gps2m(double lat_a, double lng_a, double lat_b,
								double lng_b) {
		// Degrees to radians, needed by the trigonometric functions.
		double radLat1 = (lat_a * Math.PI / 180.0);
		double radLat2 = (lat_b * Math.PI / 180.0);
		double a = radLat1 - radLat2;
		double b = (lng_a - lng_b) * Math.PI / 180.0;
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2)
				* Math.pow(Math.sin(b / 2), 2)));
		s = s * EARTH_RADIUS;
		// Math.round returns a long, so dividing by the integer 10000 truncates to whole metres:
		// 123.4567 m becomes 1234567 / 10000 = 123.
		s = Math.round(s * 10000) / 10000;
		return s;
	}

	
}
