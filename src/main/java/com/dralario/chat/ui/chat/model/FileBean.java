/*
 * Holds one file's id, name, URL, size, suffix, MD5 and local path, and carries them across
 * Android components as a Parcelable. writeToParcel writes the seven fields in a fixed order, and
 * the Parcel constructor reads them back in that same order when the framework rebuilds the object
 * through CREATOR. Plain getters and setters give the rest of the program access to one field at a
 * time.
 */
package com.dralario.chat.ui.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件消息的文件信息 (the content of a file message, as JSON)
 */
public class FileBean implements Parcelable {
    private long id;
    private String fileName;
    private String fileUrl;
    private long fileSize;
    private String fileSuffix;
    private String md5;
    private String filePath;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public FileBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a Parcel stores no field names,
     * so reordering or adding a field on only one side shifts every later value.
     */
    protected FileBean(Parcel in) {
        id = in.readLong();
        fileName = in.readString();
        fileUrl = in.readString();
        fileSize = in.readLong();
        fileSuffix = in.readString();
        md5 = in.readString();
        filePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(fileName);
        dest.writeString(fileUrl);
        dest.writeLong(fileSize);
        dest.writeString(fileSuffix);
        dest.writeString(md5);
        dest.writeString(filePath);
    }

    @Override
    public int describeContents() {
        // Returns zero, meaning the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<FileBean> CREATOR = new Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel in) {
            return new FileBean(in);
        }

        @Override
        public FileBean[] newArray(int size) {
            // Returns an array of nulls of the given length, as Parcelable.Creator requires for
            // typed arrays.
            return new FileBean[size];
        }
    };
}
