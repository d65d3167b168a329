/*
 * Four outcome states: two final results, plus in-progress and cancelled.
 */
package com.veldarix.einbuergerungstest.model.room.entity;

public enum Result {
    SUCCESS,
    FAILURE,
    IN_PROGRESS,
    CANCELLED
}
