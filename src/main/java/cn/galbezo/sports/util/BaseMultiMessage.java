/*
 * Mutable holder for a share message: default text, title, description, link and image, plus a
 * MESSAGE_TYPE kind. Every field starts null and each setter replaces its value without checks, so
 * callers must fill whatever the receiving code needs.
 */
package cn.galbezo.sports.util;

import android.graphics.Bitmap;

public class BaseMultiMessage {
	private String defaultText;
	private MESSAGE_TYPE multiType; 
	private String titleString; 
	/**
	 * Held by reference: the setter stores the given Bitmap as is.
	 */
	private Bitmap multiImage;
	private String descriptionString; 
	private String multiUrl;
	
	

	public MESSAGE_TYPE getMultiType() {
		return multiType;
	}



	public void setMultiType(MESSAGE_TYPE multiType) {
		this.multiType = multiType;
	}



	public String getDefaultText() {
		return defaultText;
	}



	public void setDefaultText(String defaultText) {
		this.defaultText = defaultText;
	}



	public String getTitleString() {
		return titleString;
	}



	public void setTitleString(String titleString) {
		this.titleString = titleString;
	}



	public Bitmap getMultiImage() {
		return multiImage;
	}



	public void setMultiImage(Bitmap multiImage) {
		this.multiImage = multiImage;
	}



	public String getDescriptionString() {
		return descriptionString;
	}



	public void setDescriptionString(String descriptionString) {
		this.descriptionString = descriptionString;
	}



	public String getMultiUrl() {
		return multiUrl;
	}



	public void setMultiUrl(String multiUrl) {
		this.multiUrl = multiUrl;
	}



	/**
	 * Kinds of message content; the multiType field holds one of these, or null until setMultiType
	 * is called.
	 */
	public static enum MESSAGE_TYPE{
		WEBPAGE,
		MUSIC,
		VIDEO,
		VOICE
	};
}
