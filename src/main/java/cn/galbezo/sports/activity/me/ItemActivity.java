/*
 * Shows a screen with no logic of its own: the activity_item layout under the title from the
 * string_Please_look_forward_to resource.
 */
package cn.galbezo.sports.activity.me;

import android.os.Bundle;

import cn.galbezo.sports.R;

public class ItemActivity extends BaseMeInfoActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleContentView(R.layout.activity_item);
		setTitleName(getString(R.string.string_Please_look_forward_to));
	}
}
