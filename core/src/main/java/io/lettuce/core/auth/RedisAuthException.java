package io.lettuce.core.auth;

import io.lettuce.core.RedisException;

/**
 * Failure to authenticate a Redis connection.
 */
public class RedisAuthException extends RedisException {

    public RedisAuthException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
