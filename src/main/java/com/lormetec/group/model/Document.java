/*
 * Immutable record of a document's id, name, path and int type. Getters cover name, path and type,
 * while id is read only through its public field.
 */
package com.lormetec.group.model;

public class Document {

    public final long id;
    public final String name;
    public final String path;
    public final int type;

    public Document(long id, String name, String path, int type) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}
