/*
 * Uses one connection both for the batch and for the later reads, which run only after the
 * flushing call returns. The key example:old is written first so the printout shows the batched
 * DEL removed it, and the printed TTLs show the expirations set within the batch. With no
 * argument, args[0] throws ArrayIndexOutOfBoundsException before any client is created.
 */
package org.belmezo.redis.example;

import io.lettuce.core.RedisClient;
import io.lettuce.core.ScoredValue;
import io.lettuce.core.SetArgs;
import io.lettuce.core.api.StatefulRedisConnection;
import io.lettuce.core.api.sync.RedisCommands;
import io.lettuce.core.command.BatchCommands;
import io.lettuce.core.dynamic.RedisCommandFactory;
import io.lettuce.core.dynamic.batch.CommandBatching;

/**
 * Queues one call of each {@link BatchCommands} method, flushes them with the last one, then reads the keys back.
 * Argument: the Redis URI, e.g. {@code redis://127.0.0.1:6399}.
 */
public class BatchExample {

    @SuppressWarnings("unchecked")
    public static void main(String[] args) {
        RedisClient client = RedisClient.create(args[0]);
        try (StatefulRedisConnection<String, String> connection = client.connect()) {
            RedisCommands<String, String> redis = connection.sync();
            // Without this key the batched DEL would have nothing to delete.
            redis.set("example:old", "to be deleted");

            BatchCommands batch = new RedisCommandFactory(connection).getCommands(BatchCommands.class);
            batch.hmset("example:hash", new String[] { "name", "ada", "lang", "java" }, CommandBatching.queue());
            // ex(600) gives the string a 600-second TTL.
            batch.set("example:string", "hello", SetArgs.Builder.ex(600), CommandBatching.queue());
            batch.del("example:old", CommandBatching.queue());
            batch.rpush("example:list", new String[] { "one", "two", "three" }, CommandBatching.queue());
            batch.sadd("example:set", new String[] { "red", "green" }, CommandBatching.queue());
            batch.zadd("example:zset", new ScoredValue[] { ScoredValue.just(1, "low"), ScoredValue.just(9.5, "high") },
                    CommandBatching.queue());
            // PEXPIRE takes a relative time in milliseconds: 60 seconds here.
            batch.pexpire("example:list", 60_000, CommandBatching.queue());
            // PEXPIREAT takes an absolute Unix time in milliseconds; flush sends this call
            // together with the seven queued ones.
            batch.pexpireat("example:set", System.currentTimeMillis() + 120_000, CommandBatching.flush());

            System.out.println("example:hash   " + redis.hgetall("example:hash"));
            // ttl reports seconds, while pttl on the next lines reports milliseconds.
            System.out.println("example:string " + redis.get("example:string") + " (ttl " + redis.ttl("example:string") + " s)");
            System.out.println("example:old    exists " + redis.exists("example:old"));
            System.out.println("example:list   " + redis.lrange("example:list", 0, -1) + " (pttl " + redis.pttl("example:list") + " ms)");
            System.out.println("example:set    " + redis.smembers("example:set") + " (pttl " + redis.pttl("example:set") + " ms)");
            System.out.println("example:zset   " + redis.zrangeWithScores("example:zset", 0, -1));
        } finally {
            // try-with-resources closes the connection first; this shutdown then runs even when
            // connect or a command throws.
            client.shutdown();
        }
    }
}
