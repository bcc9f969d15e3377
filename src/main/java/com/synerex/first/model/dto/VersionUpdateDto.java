/*
 * Describes an available app version: download link, size, notes, version name and code, and an
 * is_forced flag stored as an int.
 */
package com.synerex.first.model.dto;

import java.io.Serializable;

public class VersionUpdateDto implements Serializable{
    public String link;
    public String size;
    public String description;
    public int id;
    public int type;
    public int version_code;
    public int is_forced;
    public String created_at;
    public String version;
    public String updated_at;
}
