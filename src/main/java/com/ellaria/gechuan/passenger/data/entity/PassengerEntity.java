/*
 * Holds a passenger's id, token, mobile, nickname, face and sex, and defines value equality over
 * all six fields.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;
import java.util.Objects;

/**
 * The signed-in passenger (sex "1" or "2", may be null) or a saved rider.
 */
public class PassengerEntity implements Serializable {
    private String uuid;
    private String token;
    private String mobile;
    private String nickname;
    private String face;
    private String sex;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getFace() { return face; }
    public void setFace(String face) { this.face = face; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }

    /** Equal values are one rider, so the rider list keeps each once. */
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof PassengerEntity)) return false;
        PassengerEntity p = (PassengerEntity) o;
        // Objects.equals treats two nulls as equal, so two riders that both have a null sex and
        // match in every other field are equal.
        return Objects.equals(uuid, p.uuid) && Objects.equals(token, p.token) && Objects.equals(mobile, p.mobile)
                && Objects.equals(nickname, p.nickname) && Objects.equals(face, p.face) && Objects.equals(sex, p.sex);
    }

    /**
     * hashCode uses the same six fields as equals, which keeps the two consistent. Every field has
     * a setter, so changing one while the object is in a HashSet or is a HashMap key leaves it
     * under its old hash, and lookups miss it.
     */
    @Override
    public int hashCode() { return Objects.hash(uuid, token, mobile, nickname, face, sex); }
}
