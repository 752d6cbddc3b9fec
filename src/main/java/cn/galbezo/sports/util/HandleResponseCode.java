/*
 * Maps numeric response codes to short toast messages taken from string resources. Zero shows
 * nothing, several codes share one message, code 800013 also opens LoginMainActivity, and an
 * unknown code shows its raw number.
 */
package cn.galbezo.sports.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.galbezo.sports.R;
import cn.galbezo.sports.login.view.activity.LoginMainActivity;

/**
 * http返回结果统一处理辅助类
 * 
 */
public class HandleResponseCode {

	/**
	 * Must run on a thread that can show a Toast, normally the main thread, since every branch
	 * except 0 shows one.
	 */
	public static void onHandle(Context context, int code) {
		switch (code) {
		// Zero shows no message.
		case 0:
			break;
		case 800002:
			Toast.makeText(context, context.getString(R.string.server_800002), Toast.LENGTH_SHORT).show();
			break;
		case 800003:
			Toast.makeText(context, context.getString(R.string.server_800003), Toast.LENGTH_SHORT).show();
			break;
		case 800004:
			Toast.makeText(context, context.getString(R.string.server_800004), Toast.LENGTH_SHORT).show();
			break;
		case 800005:
			Toast.makeText(context, context.getString(R.string.server_800005), Toast.LENGTH_SHORT).show();
			break;
		case 800006:
			Toast.makeText(context, context.getString(R.string.server_800006), Toast.LENGTH_SHORT).show();
			break;
		// 800009 falls through to use the message resource named after 871104.
		case 800009:
		case 871104:
			Toast.makeText(context, context.getString(R.string.sdk_87x_871104), Toast.LENGTH_SHORT).show();
			break;
		case 800012:
			Toast.makeText(context, context.getString(R.string.server_800012), Toast.LENGTH_SHORT).show();
			break;
		case 800013:
			Toast.makeText(context, context.getString(R.string.server_800013), Toast.LENGTH_SHORT).show();
			// Pass an Activity context: this intent carries no FLAG_ACTIVITY_NEW_TASK, which
			// Android requires when starting an activity from other contexts.
			Intent intent = new Intent();
			intent.setClass(context, LoginMainActivity.class);
			context.startActivity(intent);
			break;
		// 801001 and 802001 share the 802001 message.
		case 801001:
		case 802001:
			Toast.makeText(context, context.getString(R.string.server_802001), Toast.LENGTH_SHORT).show();
			break;
		// Three codes from different ranges share the 801003 message.
		case 801003:
		case 802002:
		case 898002:
			Toast.makeText(context, context.getString(R.string.server_801003), Toast.LENGTH_SHORT).show();
			break;
		// 801004 and 899004 share the 801004 message.
		case 801004:
		case 899004:
			Toast.makeText(context, context.getString(R.string.server_801004), Toast.LENGTH_SHORT).show();
			break;
		case 803001:
			Toast.makeText(context, context.getString(R.string.server_803001), Toast.LENGTH_SHORT).show();
			break;
		case 803002:
			Toast.makeText(context, context.getString(R.string.server_803002), Toast.LENGTH_SHORT).show();
			break;
		case 803004:
			Toast.makeText(context, context.getString(R.string.server_803004), Toast.LENGTH_SHORT).show();
			break;
		case 803005:
			Toast.makeText(context, context.getString(R.string.server_803005), Toast.LENGTH_SHORT).show();
			break;
		case 808004:
			Toast.makeText(context, context.getString(R.string.server_808004), Toast.LENGTH_SHORT).show();
			break;
		case 810003:
			Toast.makeText(context, context.getString(R.string.server_810003), Toast.LENGTH_SHORT).show();
			break;
		case 810005:
			Toast.makeText(context, context.getString(R.string.server_810005), Toast.LENGTH_SHORT).show();
			break;
		// 871102 and 871201 share the 871201 message.
		case 871102:
		case 871201:
			Toast.makeText(context, context.getString(R.string.sdk_87x_871201), Toast.LENGTH_SHORT).show();
			break;
		case 871303:
			Toast.makeText(context, context.getString(R.string.sdk_87x_871303), Toast.LENGTH_SHORT).show();
			break;
		case 871304:
			Toast.makeText(context, context.getString(R.string.sdk_87x_871304), Toast.LENGTH_SHORT).show();
			break;
		case 871305:
			Toast.makeText(context, context.getString(R.string.sdk_87x_871305), Toast.LENGTH_SHORT).show();
			break;
		case 871309:
			Toast.makeText(context, context.getString(R.string.sdk_87x_871309), Toast.LENGTH_SHORT).show();
			break;
		case 871403:
			Toast.makeText(context, context.getString(R.string.sdk_87x_871403), Toast.LENGTH_SHORT).show();
			break;
		case 871404:
			Toast.makeText(context, context.getString(R.string.sdk_87x_871404), Toast.LENGTH_SHORT).show();
			break;
		// These two codes show the same message resource as 899001 below.
		case 898001:
		case 899006:
			Toast.makeText(context, context.getString(R.string.sdk_http_899001), Toast.LENGTH_SHORT).show();
			break;
		case 898005:
			Toast.makeText(context, context.getString(R.string.sdk_http_898005), Toast.LENGTH_SHORT).show();
			break;
		case 898006:
			Toast.makeText(context, context.getString(R.string.sdk_http_898006), Toast.LENGTH_SHORT).show();
			break;
		case 898008:
			Toast.makeText(context, context.getString(R.string.sdk_http_898008), Toast.LENGTH_SHORT).show();
			break;
		case 898009:
			Toast.makeText(context, context.getString(R.string.sdk_http_898009), Toast.LENGTH_SHORT).show();
			break;
		case 898010:
			Toast.makeText(context, context.getString(R.string.sdk_http_898010), Toast.LENGTH_SHORT).show();
			break;
		case 898030:
			Toast.makeText(context, context.getString(R.string.sdk_http_898030), Toast.LENGTH_SHORT).show();
			break;
		case 899001:
			Toast.makeText(context, context.getString(R.string.sdk_http_899001), Toast.LENGTH_SHORT).show();
			break;
		default:
			// Fallback for any unlisted code; 123456 would show "Response code: 123456".
			Toast.makeText(context, "Response code: " + code, Toast.LENGTH_SHORT).show();
			break;
		}
	}


}
