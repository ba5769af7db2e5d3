/*
 * Holds the string keys for entries stored through CacheUtils and the integer codes the screens
 * exchange. BACKPUBLISH is the result code that NoticeRangeActivity returns with its chosen range.
 */
package com.ixrivan.common;

/** Cache keys and request/result codes shared by the screens. */
public class StaticDataUtils {
    public static final String apiUrl = "apiUrl";
    /**
     * Preferences are stored under the string value, not the field name. Renaming a field is
     * harmless, but changing a string value loses entries already saved under it.
     */
    public static final String randomCode = "randenCode";
    public static final String accessToken = "accessToken";
    public static final String account = "account";
    public static final String password = "password";
    public static final String userAlias = "userAlias";
    public static final String currentStudentId = "currentStudentId";
    public static final String userHeadPic = "userHeadPic";
    public static final String userName = "userName";
    public static final String schoolName = "schoolName";
    public static final String userAccount = "userAccount";
    public static final String isPublishCircle = "isPublishCircle";

    public static final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 101;
    public static final int REQUEST_VIDEO_CODE = 102;
    public static final int TAKEVIDEO = 103;
    public static final int TOCHOOSERANGE = 104;
    public static final int TOCHOOSELABEL = 105;
    public static final int TOCHOOSEMODEL = 106;
    public static final int TOEDITCONTENT = 107;
    public static final int BACKPUBLISH = 200;
}
