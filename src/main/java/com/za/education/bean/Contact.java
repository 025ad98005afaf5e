package com.za.education.bean;

/**
 * A row of the contacts list: a letter heading or a user, told apart by type.
 */
public class Contact {
    private String character;
    private User user;
    private int type;

    public Contact(String character, int type) {
        this.character = character;
        this.type = type;
    }

    public Contact(User user, int type) {
        this.user = user;
        this.type = type;
    }

    public String getCharacter() {
        return character;
    }

    public User getUser() {
        return user;
    }

    public int getType() {
        return type;
    }
}
