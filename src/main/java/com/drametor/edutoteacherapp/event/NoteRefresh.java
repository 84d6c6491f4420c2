/*
 * Empty class with no fields or methods; only its type can distinguish it.
 */
package com.drametor.edutoteacherapp.event;

public class NoteRefresh {
}
