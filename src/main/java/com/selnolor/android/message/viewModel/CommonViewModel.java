package com.selnolor.android.message.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dralario.chat.ui.chat.model.LocalFileMessage;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.selnolor.android.message.datasource.MessageDataSource;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传: images and videos (the message comes back with its URL, or without one when the upload
 * failed) and files (ok, with the URL or the reason), each upload of a file cancellable by name.
 */
public class CommonViewModel extends BaseViewModel {
    private final MessageDataSource dataSource = new MessageDataSource();
    private final MutableLiveData<LocalImageMessage> uploadPicsResult = new MutableLiveData<>();
    private final MutableLiveData<LocalFileMessage> uploadFilesResult = new MutableLiveData<>();
    private final Map<String, Disposable> fileUploads = new HashMap<>();

    public void uploadPics(LocalImageMessage message) {
        request(dataSource.uploadFile(message.getPath()), response -> {
            message.setUrl(response.isOk() ? response.getData() : null);
            uploadPicsResult.postValue(message);
        }, throwable -> {
            message.setUrl(null);
            uploadPicsResult.postValue(message);
        });
    }

    public LiveData<LocalImageMessage> uploadPicsResult() {
        return uploadPicsResult;
    }

    public void uploadFiles(LocalFileMessage message) {
        fileUploads.put(message.getFileName(), request(dataSource.uploadFile(message.getPath()), response -> {
            fileUploads.remove(message.getFileName());
            message.setOk(response.isOk());
            message.setUrl(response.isOk() ? response.getData() : null);
            message.setMessage(response.isOk() ? null : response.getMsg());
            uploadFilesResult.postValue(message);
        }, throwable -> {
            fileUploads.remove(message.getFileName());
            message.setOk(false);
            uploadFilesResult.postValue(message);
        }));
    }

    public LiveData<LocalFileMessage> uploadFilesResult() {
        return uploadFilesResult;
    }

    /**
     * Stops the running upload of the file with this name; its result never comes.
     */
    public void cancelUploadFile(String fileName) {
        Disposable upload = fileUploads.remove(fileName);
        if (upload != null) {
            upload.dispose();
        }
    }
}
