/*
 * Contact sync payload: contacts to add, ids to delete, ids online, and remark text keyed by int.
 * defaultWriteObject writes the three lists. The transient remarks map is written and read by hand
 * in a fixed order.
 */
package com.selnolor.android.message.entity;

import android.util.SparseArray;

import com.selnolor.android.commom.entity.BaseExtBean;
import com.dralario.chat.ui.contact.model.Contact;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class InitContactModel extends BaseExtBean implements Serializable {

    private List<Contact> addInfo;
    private List<Integer> delIds;
    private List<Integer> onlineIds;
    /**
     * Transient so default serialization skips it; writeObject and readObject carry it instead.
     */
    private transient SparseArray<String> remarks;
    public List<Contact> getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(List<Contact> addInfo) {
        this.addInfo = addInfo;
    }

    public List<Integer> getDelIds() {
        return delIds;
    }

    public void setDelIds(List<Integer> delIds) {
        this.delIds = delIds;
    }

    public List<Integer> getOnlineIds() {
        return onlineIds;
    }

    public void setOnlineIds(List<Integer> onlineIds) {
        this.onlineIds = onlineIds;
    }

    public SparseArray<String> getRemarks() {
        return remarks;
    }

    public void setRemarks(SparseArray<String> remarks) {
        this.remarks = remarks;
    }

    /**
     * After the default fields it writes an int count (-1 for null), then one int key and one
     * object per entry. For example, {7 to "a", 9 to "b"} writes 2, 7, "a", 9, "b". An empty map
     * writes only 0.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        if (remarks == null) {
            out.writeInt(-1);
            return;
        }
        out.writeInt(remarks.size());
        for (int i = 0; i < remarks.size(); i++) {
            out.writeInt(remarks.keyAt(i));
            out.writeObject(remarks.valueAt(i));
        }
    }

    /**
     * Reads in exactly writeObject's order. A negative count restores null, and 0 gives an empty
     * map. Each value is cast to String, so any other type in the stream throws
     * ClassCastException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int size = in.readInt();
        if (size < 0) {
            remarks = null;
            return;
        }
        // Capacity is preset to the count. put keeps keys sorted, so the rebuilt order matches the
        // written one.
        remarks = new SparseArray<String>(size);
        for (int i = 0; i < size; i++) {
            int key = in.readInt();
            remarks.put(key, (String) in.readObject());
        }
    }

}
