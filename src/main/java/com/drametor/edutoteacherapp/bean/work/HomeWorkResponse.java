/*
 * Holds one homework's result for a class (the homework, a per-student entry list, the class and
 * two headcounts) and lets Android pass it between components as a Parcel. writeToParcel and the
 * Parcel constructor must handle the five fields in the same order, because a Parcel carries no
 * field names. CREATOR is the entry point Android calls to rebuild an instance.
 */
package com.drametor.edutoteacherapp.bean.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.edutoteacherapp.bean.AClassBean;

import java.util.List;

public class HomeWorkResponse implements Parcelable {
    private HomeWork homeWork;
    private List<StudentEntity> studentList;
    private AClassBean aClass;
    /**
     * Stored as given, like okStudentCount below; nothing here recounts them from studentList or
     * the ok flags of its entries.
     */
    private int allStudentCount;//班上总人数
    private int okStudentCount;//班上完成人数

    public AClassBean getaClass() {
        return aClass;
    }

    public void setaClass(AClassBean aClass) {
        this.aClass = aClass;
    }

    public int getAllStudentCount() {
        return allStudentCount;
    }

    public void setAllStudentCount(int allStudentCount) {
        this.allStudentCount = allStudentCount;
    }

    public int getOkStudentCount() {
        return okStudentCount;
    }

    public void setOkStudentCount(int okStudentCount) {
        this.okStudentCount = okStudentCount;
    }

    /**
     * Android finds this static field by name when unparceling the type; createFromParcel hands
     * the Parcel to the protected constructor.
     */
    public static final Creator<HomeWorkResponse> CREATOR = new Creator<HomeWorkResponse>() {
        @Override
        public HomeWorkResponse createFromParcel(Parcel source) {
            return new HomeWorkResponse(source);
        }

        @Override
        public HomeWorkResponse[] newArray(int size) {
            return new HomeWorkResponse[size];
        }
    };

    public static Creator<HomeWorkResponse> getCREATOR() {
        return CREATOR;
    }

    public HomeWork getHomeWork() {
        return homeWork;
    }

    public void setHomeWork(HomeWork homeWork) {
        this.homeWork = homeWork;
    }

    public List<StudentEntity> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<StudentEntity> studentList) {
        this.studentList = studentList;
    }

    public HomeWorkResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.homeWork, flags);
        // A typed list writes element contents without their class names, so the reader must
        // supply StudentEntity.CREATOR; a null list reads back as null.
        dest.writeTypedList(this.studentList);
        dest.writeParcelable(this.aClass, flags);
        dest.writeInt(this.allStudentCount);
        dest.writeInt(this.okStudentCount);
    }

    /**
     * Reads homework, student list, class, total count, then completed count, the same sequence
     * writeToParcel wrote; swapping any two reads would misassign the values.
     */
    protected HomeWorkResponse(Parcel in) {
        this.homeWork = in.readParcelable(HomeWork.class.getClassLoader());
        this.studentList = in.createTypedArrayList(StudentEntity.CREATOR);
        this.aClass = in.readParcelable(AClassBean.class.getClassLoader());
        this.allStudentCount = in.readInt();
        this.okStudentCount = in.readInt();
    }
}
