/*
 * Adds no members to Area, so it differs from it only by type.
 */
package cn.galbezo.sports.entity.response.domain;

public class HotCitiy extends Area {
}
