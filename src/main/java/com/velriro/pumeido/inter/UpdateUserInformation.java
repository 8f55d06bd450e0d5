package com.velriro.pumeido.inter;

/**
 * Told when the signed-in user's information has been read again and stored.
 */
public interface UpdateUserInformation {
    void Update();
}
