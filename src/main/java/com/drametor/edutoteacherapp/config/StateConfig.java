/*
 * Status codes for an item: normal, in progress, passed and not passed.
 */
package com.drametor.edutoteacherapp.config;

public class StateConfig {
    public static final int NO = -1;//普通状态
    public static final int ING = 0;//进行中
    public static final int SUCESS = 1;//通过
    public static final int FAIL = 2;//未过
}
