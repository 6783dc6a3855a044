package com.app.ofmstudio.models;

/**
 * A student's profile, stored under users/<uid> when the account is created.
 */
public class User {
    String name;
    String age;
    String email;

    public User(String name, String age, String email) {
        this.name = name;
        this.age = age;
        this.email = email;
    }

    public String getFullName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getEmail() {
        return email;
    }
}
