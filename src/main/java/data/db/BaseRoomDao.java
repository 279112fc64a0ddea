/*
 * Abstract base that combines DatabaseComponent with the Room c_2 interface and declares nothing
 * itself.
 */
package data.db;

import dbsupport.DatabaseComponent;

import androidx.room.c_2;

public abstract class BaseRoomDao implements DatabaseComponent, c_2 {
}
