/*
 * Holds one group of the expandable file list: its display name, its id, and the file entries that
 * setData attaches to it by matching parentId.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;

import java.util.ArrayList;
import java.util.List;

class FileGroup {
    final FileListAdapter adapter;

    public String name;
    public Long id;
    public List<Api_FILE_UserFileEntity> files;

    public FileGroup(FileListAdapter adapter, String name, Long id) {
        this.adapter = adapter;
        this.name = name;
        this.id = id;

        this.files = new ArrayList<Api_FILE_UserFileEntity>();
    }
}
