/*
 * Holds the JPUSH_MESSAGE permission name as a string constant for code to reference.
 */
package com.drametor.edutoteacherapp;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.drametor.edutoteacherapp.permission.JPUSH_MESSAGE";
  }
}
