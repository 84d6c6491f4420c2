/*
 * Builds the fixed menu lists the teacher app shows: the home-screen feature grid, the "me" page
 * entries and the notice types a teacher can choose when publishing. Each HomeEntity pairs a
 * mipmap icon with a display label and a short code string, and each TypeBean pairs a NoticeConfig
 * constant with its label. The first two lists depend on AuthManager.isSchool(), which reads the
 * saved auth record. They should therefore be built after login data is stored, and built again
 * after it changes.
 */
package com.drametor.edutoteacherapp.config;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.HomeEntity;
import com.drametor.edutoteacherapp.bean.TypeBean;
import com.drametor.edutoteacherapp.manage.AuthManager;

import java.util.ArrayList;
import java.util.List;

public class HomeConfig {

    /**
     * The order of the adds is the display order. Without a school account the list has 9 entries.
     * A school account adds the timetable after the parent-message entry and temperature
     * statistics at the end, for 11 in all. Each call returns a new list.
     */
    public static List<HomeEntity> getEntity() {
        List<HomeEntity> homeEntities = new ArrayList<>();
        homeEntities.add(new HomeEntity(R.mipmap.ic_home_1, "布置作业", "BZZY"));
        homeEntities.add(new HomeEntity(R.mipmap.ic_home_2, "批改作业", "PGZY"));
        homeEntities.add(new HomeEntity(R.mipmap.ic_home_3, "错题收藏", "CTSC"));
        homeEntities.add(new HomeEntity(R.mipmap.ic_home_4, "学生评价", "XSLB"));
        homeEntities.add(new HomeEntity(R.mipmap.ic_home_5, "教学工具", "JXGJ"));
        homeEntities.add(new HomeEntity(R.mipmap.ic_home_6, "发布通知", "FBTZ"));


        homeEntities.add(new HomeEntity(R.mipmap.ic_home_10, "打卡任务", "DKRW"));
        homeEntities.add(new HomeEntity(R.mipmap.ic_home_11, "发起投票", "FQTP"));

        homeEntities.add(new HomeEntity(R.mipmap.ic_home_7, "家长私信", "LYGN"));

        // isSchool parses the stored auth JSON on every call, so this method parses it twice.
        if (AuthManager.isSchool()) {
            homeEntities.add(new HomeEntity(R.mipmap.ic_home_8, "课程表", "KCB"));
        }
        homeEntities.add(new HomeEntity(R.mipmap.ic_home_9, "班级管理", "BJGL"));
        if (AuthManager.isSchool()) {
            homeEntities.add(new HomeEntity(R.mipmap.ic_heat, "体温统计", "TWTJ"));
        }
        return homeEntities;
    }

    /**
     * A school account gets 6 entries, adding "my posts" first and the school website before
     * settings. Otherwise there are 4: VIP students, invite friends, service center and other
     * settings.
     */
    public static List<HomeEntity> getMe() {
        List<HomeEntity> meEntities = new ArrayList<>();
        if (AuthManager.isSchool()) {
            meEntities.add(new HomeEntity(R.mipmap.ic_me_1, "我的动态", "WDDT"));
        }

        meEntities.add(new HomeEntity(R.mipmap.ic_me_2, "我的VIP学生", "VIPXS"));
        meEntities.add(new HomeEntity(R.mipmap.ic_me_3, "邀请好友", "YQHY"));
        meEntities.add(new HomeEntity(R.mipmap.ic_me_4, "客服中心", "KFZX"));
        if (AuthManager.isSchool()) {
            meEntities.add(new HomeEntity(R.mipmap.ic_me_5, "学校官网", "XXGW"));
        }
        meEntities.add(new HomeEntity(R.mipmap.ic_me_6, "其他设置", "QTSZ"));
        return meEntities;
    }

    /**
     * The three ids are NoticeConfig.USUAL, COMPLETE and FEED (1, 2, 3), and the labels match
     * those constants' own comments.
     */
    public static List<TypeBean> getNotify() {
        List<TypeBean> typeBeanList = new ArrayList<>();
        typeBeanList.add(new TypeBean(NoticeConfig.USUAL, "普通通知"));
        typeBeanList.add(new TypeBean(NoticeConfig.COMPLETE, "需完成通知"));
        typeBeanList.add(new TypeBean(NoticeConfig.FEED, "需反馈通知"));
        return typeBeanList;
    }
}
