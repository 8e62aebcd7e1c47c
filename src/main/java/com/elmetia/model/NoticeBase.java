package com.elmetia.model;

/**
 * Element type of the notice lists.
 */
public class NoticeBase {
}
