/*
 * Holds a person's name, with age and photoId fields alongside it.
 */
package com.calrera.kidung.offline;

public class Person {

    public String name;
     String age;
     int photoId;

    Person(String name) {
        this.name = name;
        this.age = age;
        this.photoId = photoId;
    }

}
