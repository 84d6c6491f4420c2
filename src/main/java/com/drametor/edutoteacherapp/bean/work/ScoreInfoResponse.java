/*
 * Bundles a score type, one score log and a list of Student objects, and can travel inside an
 * Android Parcel. writeToParcel emits the type, the log, then the student list, and the Parcel
 * constructor reads them back in that exact order. CREATOR is how Android reaches that
 * constructor.
 */
package com.drametor.edutoteacherapp.bean.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.edutoteacherapp.bean.student.Student;

import java.util.List;

public class ScoreInfoResponse implements Parcelable {
    /**
     * Separate from the teacherType nested inside ScoreLog; each is parceled on its own, and
     * nothing here keeps the two in step.
     */
    private TeacherTypeBean teacherType;
    private ScoreLog resultLog;
    private List<Student> resultStudentVos;

    public TeacherTypeBean getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(TeacherTypeBean teacherType) {
        this.teacherType = teacherType;
    }

    public ScoreLog getResultLog() {
        return resultLog;
    }

    public void setResultLog(ScoreLog resultLog) {
        this.resultLog = resultLog;
    }

    public List<Student> getResultStudentVos() {
        return resultStudentVos;
    }

    public void setResultStudentVos(List<Student> resultStudentVos) {
        this.resultStudentVos = resultStudentVos;
    }

    public ScoreInfoResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.teacherType, flags);
        dest.writeParcelable(this.resultLog, flags);
        // Elements are written without class names, so reading needs Student.CREATOR; a null list
        // is rebuilt as null rather than as an empty list.
        dest.writeTypedList(this.resultStudentVos);
    }

    /**
     * Reads back teacherType, resultLog, then the student list, matching the write order exactly.
     */
    protected ScoreInfoResponse(Parcel in) {
        this.teacherType = in.readParcelable(TeacherTypeBean.class.getClassLoader());
        this.resultLog = in.readParcelable(ScoreLog.class.getClassLoader());
        this.resultStudentVos = in.createTypedArrayList(Student.CREATOR);
    }

    public static final Creator<ScoreInfoResponse> CREATOR = new Creator<ScoreInfoResponse>() {
        @Override
        public ScoreInfoResponse createFromParcel(Parcel source) {
            return new ScoreInfoResponse(source);
        }

        @Override
        public ScoreInfoResponse[] newArray(int size) {
            return new ScoreInfoResponse[size];
        }
    };
}
