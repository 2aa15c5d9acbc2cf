// Stand-in for Millennial Media's UserData (the SDK needs its ad servers): only the members this project uses.
package com.millennialmedia;

public class UserData {

    public enum Gender {
        MALE("male"),
        FEMALE("female"),
        UNKNOWN("unknown");

        public final String value;

        Gender(String value) {
            this.value = value;
        }
    }

    private String gender;

    /** Stores the gender's value; null clears it. */
    public UserData setGender(Gender gender) {
        this.gender = gender == null ? null : gender.value;
        return this;
    }

    public String getGender() {
        return gender;
    }
}
