/*
 * Declares a Lettuce dynamic command interface whose methods are sent as the Redis commands of the
 * same names. Every method takes a CommandBatching argument and returns void, so replies are not
 * handed back to the caller. BatchExecutor adds batch execution to the commands queued through
 * this interface.
 */
package io.lettuce.core.command;

import io.lettuce.core.ScoredValue;
import io.lettuce.core.SetArgs;
import io.lettuce.core.dynamic.Commands;
import io.lettuce.core.dynamic.batch.BatchExecutor;
import io.lettuce.core.dynamic.batch.CommandBatching;

/**
 * A commands interface for commands used in batching.
 */
public interface BatchCommands extends Commands, BatchExecutor {

    void hmset(String key, String[] value, CommandBatching batching);

    void set(String key, String value, SetArgs setArgs, CommandBatching batching);

    void del(String key, CommandBatching batching);

    void rpush(String key, String[] values, CommandBatching batching);

    void sadd(String key, String[] members, CommandBatching batching);

    /**
     * Each ScoredValue pairs a member with its score.
     */
    void zadd(String key, ScoredValue<String>[] scoredValues, CommandBatching batching);

    void pexpire(String key, long milliseconds, CommandBatching batching);

    /**
     * pexpire takes a relative duration in milliseconds, while pexpireat takes an absolute
     * timestamp.
     */
    void pexpireat(String key, long timestamp, CommandBatching batching);
}
