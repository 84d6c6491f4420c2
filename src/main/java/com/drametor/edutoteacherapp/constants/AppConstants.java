/*
 * Holds app-wide constants: the list page size, numeric codes, key strings and the server base
 * URLs. The URL values are read from the "server" system property once, when the class
 * initialises, and fall back to built-in defaults.
 */
package com.drametor.edutoteacherapp.constants;

public class AppConstants {

    public static final int pageSize = 10;

    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1005 = 1005;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1007 = 1007;
    public static final int CODE_1008 = 1008;
    public static final int CODE_1009 = 1009;
    public static final int CODE_10010 = 10010;

    public static final String TYPE = "type";
    public static final String START = "start";
    public static final String ADDRESS = "address";

    /**
     * System.getProperty returns the default when "server" is unset. The property is read only at
     * class initialisation, so setting it afterwards does not change these values.
     */
    public static final String BASE_URL = System.getProperty("server", "http://203.0.113.10/");

    /**
     * When "server" is set, IMAGE_URL and EXCEL_URL become that value plus "image/" or "excel/",
     * on the same host as BASE_URL. For example, server "X/" gives "X/image/". When it is unset,
     * they use a default host different from BASE_URL's.
     */
    public static final String IMAGE_URL = System.getProperty("server", "http://storage.example/") + "image/";
    public static final String EXCEL_URL = System.getProperty("server", "http://storage.example/") + "excel/";


    /**
     * AuthManager stores its JSON records in SPUtils under the LOGIN, grade, auth and school keys,
     * and the raw phone string under PHONE.
     */
    public static final String TOKEN = "TOKEN";
    public static final String STATUS = "status";
    public static final String permission = "permission";
    public static final String EXTRA = "extra";
    public static final String auth = "auth";
    public static final String END = "end";
    public static final String school = "school";

    public static final String ID = "id";
    public static final String CITY = "city";
    public static final String CONTACT = "contact";
    public static final String PHONE = "phone";
    public static final String POINAME = "poiname";
    public static final String POSITION = "position";
    public static final String LAT = "lat";
    public static final String LNG = "lng";


    public static final String LOGIN = "login";
    public static final String grade = "grade";
    public static final String PLATFORM = "platform";

}
