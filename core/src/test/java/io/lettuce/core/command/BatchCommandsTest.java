/*
 * Drives BatchCommands through RedisCommandFactory against a live server: calls made with
 * CommandBatching.queue() stay on the batch connection until a call with CommandBatching.flush().
 * A second connection checks that nothing reached the server before the flush and that every
 * command took effect after it.
 */
package io.lettuce.core.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;

import io.lettuce.core.RedisClient;
import io.lettuce.core.RedisURI;
import io.lettuce.core.ScoredValue;
import io.lettuce.core.SetArgs;
import io.lettuce.core.api.StatefulRedisConnection;
import io.lettuce.core.api.sync.RedisCommands;
import io.lettuce.core.dynamic.RedisCommandFactory;
import io.lettuce.core.dynamic.batch.CommandBatching;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Needs a redis-server on 127.0.0.1, port REDIS_PORT (default 6399), as .ci/run starts it.
 */
class BatchCommandsTest {

    private static RedisClient client;

    @BeforeAll
    static void connect() {
        String port = System.getenv().getOrDefault("REDIS_PORT", "6399");
        client = RedisClient.create(RedisURI.create("redis://127.0.0.1:" + port));
    }

    @AfterAll
    static void shutdown() {
        client.shutdown();
    }

    @Test
    @SuppressWarnings("unchecked")
    void queuedCommandsApplyOnFlush() {
        try (StatefulRedisConnection<String, String> batchConnection = client.connect();
                StatefulRedisConnection<String, String> checkConnection = client.connect()) {
            RedisCommands<String, String> redis = checkConnection.sync();
            // Clears leftovers of earlier runs, which would skew the exists count and the list and
            // set contents.
            redis.del("t:hash", "t:str", "t:list", "t:set", "t:zset");
            // Gives the batched DEL a key to remove.
            redis.set("t:gone", "x");
            long expireAt = System.currentTimeMillis() + 200_000;

            BatchCommands batch = new RedisCommandFactory(batchConnection).getCommands(BatchCommands.class);
            batch.hmset("t:hash", new String[] { "f1", "v1", "f2", "v2" }, CommandBatching.queue());
            batch.set("t:str", "value", SetArgs.Builder.ex(100), CommandBatching.queue());
            batch.del("t:gone", CommandBatching.queue());
            batch.rpush("t:list", new String[] { "a", "b" }, CommandBatching.queue());
            batch.sadd("t:set", new String[] { "m1", "m2" }, CommandBatching.queue());
            batch.zadd("t:zset", new ScoredValue[] { ScoredValue.just(1.5, "z1"), ScoredValue.just(2, "z2") },
                    CommandBatching.queue());
            batch.pexpire("t:list", 300_000, CommandBatching.queue());

            // Only t:gone exists, so 1 shows none of the queued commands, the DEL included, has
            // reached the server yet.
            assertEquals(1, redis.exists("t:hash", "t:str", "t:gone", "t:list", "t:set", "t:zset"));

            // This call carries the flush, sending itself and all seven queued commands.
            batch.pexpireat("t:set", expireAt, CommandBatching.flush());

            assertEquals(Map.of("f1", "v1", "f2", "v2"), redis.hgetall("t:hash"));
            assertEquals("value", redis.get("t:str"));
            // ex(100) sets 100 seconds; a little time may pass before the check, so anything above
            // 90 up to 100 passes.
            assertTrue(redis.ttl("t:str") > 90 && redis.ttl("t:str") <= 100);
            assertEquals(0, redis.exists("t:gone"));
            assertEquals(List.of("a", "b"), redis.lrange("t:list", 0, -1));
            assertTrue(redis.pttl("t:list") > 290_000);
            assertEquals(Set.of("m1", "m2"), redis.smembers("t:set"));
            // The remaining pttl should match the time left to expireAt within 5 seconds; with 1
            // second spent since expireAt was set, both are about 199000 ms.
            assertTrue(Math.abs(redis.pttl("t:set") - (expireAt - System.currentTimeMillis())) < 5_000);
            // zrangeWithScores orders by score ascending, so 1.5 comes before 2.
            assertEquals(List.of(ScoredValue.just(1.5, "z1"), ScoredValue.just(2, "z2")),
                    redis.zrangeWithScores("t:zset", 0, -1));
        }
    }
}
