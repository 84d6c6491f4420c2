/*
 * Pairs a CardBean task with a list of DayTaskLogTeacherVos entries and flattens both into a
 * Parcel, writing the list first and then the task, and reads them back in the same order.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DayTaskLog implements Parcelable {

    public static final Creator<DayTaskLog> CREATOR = new Creator<DayTaskLog>() {
        @Override
        public DayTaskLog createFromParcel(Parcel in) {
            return new DayTaskLog(in);
        }

        @Override
        public DayTaskLog[] newArray(int size) {
            return new DayTaskLog[size];
        }
    };

    public List<DayTaskLogTeacherVos> getDayTaskLogTeacherVos() {
        return dayTaskLogTeacherVos;
    }

    public void setDayTaskLogTeacherVos(List<DayTaskLogTeacherVos> dayTaskLogTeacherVos) {
        this.dayTaskLogTeacherVos = dayTaskLogTeacherVos;
    }

    public CardBean getDayTask() {
        return dayTask;
    }

    public void setDayTask(CardBean dayTask) {
        this.dayTask = dayTask;
    }

    private List<DayTaskLogTeacherVos> dayTaskLogTeacherVos;
    private CardBean dayTask;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList pairs with createTypedArrayList and DayTaskLogTeacherVos.CREATOR on the
        // read side. A null list is written as a length of -1 and comes back as null.
        dest.writeTypedList(this.dayTaskLogTeacherVos);
        dest.writeParcelable(this.dayTask, flags);
    }

    public DayTaskLog() {
    }

    protected DayTaskLog(Parcel in) {
        this.dayTaskLogTeacherVos = in.createTypedArrayList(DayTaskLogTeacherVos.CREATOR);
        // Read after the list, matching the write order; a null task comes back as null.
        this.dayTask = in.readParcelable(CardBean.class.getClassLoader());
    }
}
