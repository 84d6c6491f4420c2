/*
 * Integer type codes for notices and messages (notes, notices, homework and exam updates, system
 * messages, timetable, class circle, parent chat). USUAL, COMPLETE and FEED are the three codes
 * offered by HomeConfig.getNotify.
 */
package com.drametor.edutoteacherapp.config;

public class NoticeConfig {
    public static final int NOTE = 0;//评价

    public static final int USUAL = 1;//普通通知
    public static final int COMPLETE = 2;//需完成通知
    public static final int FEED = 3;//需反馈通知

    public static final int PUBLISH = 4;//发布作业，考试
    public static final int UPDATE = 5;//作业，考试更新
    public static final int COMMENT = 6;
    public static final int SYSTEM = 7;//系统消息
    public static final int TABLE = 8;//课程表
    public static final int CIRCLE = 9;//班级圈
    public static final int GRADE = 10;

    public static final int CHAT = 13;//家长私信

}
