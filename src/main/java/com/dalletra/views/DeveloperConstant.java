/*
 * Developer contact email, name and store page address held as constants; the menu's feedback and
 * more-apps actions read the email and page link.
 */
package com.dalletra.views;

public class DeveloperConstant {
	public static final String DEVELOPER_EMAIL="example-developer@mail.example";
	   public static final String DEVELOPER_NAME="ExampleDeveloper";
	   public static final String DEVELOPER_URL="https://play.google.com/store/apps/developer?id=ExampleDeveloper";

}
