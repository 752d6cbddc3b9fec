/*
 * Adapts View.OnClickListener so subclasses receive the object stored under the tag_click view tag
 * along with the clicked view.
 */
package cn.galbezo.sports.entity.entity_interface;

import android.view.View;

import cn.galbezo.sports.R;

public abstract class OnClickListener<T> implements View.OnClickListener {
	
	public void onClick(View v) {
		
		T t = (T) v.getTag(R.id.tag_click);
		onClick(v, t);
	}
	
	public abstract void onClick(View v,T t);

}
