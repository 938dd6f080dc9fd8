/*
 * Fills a NativeElementRepository with native function definitions for the Redis module, pairing
 * each Ballerina-side function name with the fully qualified name of the Java class that
 * implements it. The class implements NativeElementProvider, whose populateNatives method receives
 * the repository to fill. The class keeps no fields, so all state ends up in that repository.
 * Every entry passes the same organisation and package strings. Two entries, close and initClient,
 * are registered without a prefix; the other 106 carry a Client. prefix and are grouped by the
 * package of their implementing class.
 */
package org.belmezo.redis.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.natives.NativeElementRepository.NativeFunctionDef;
import org.belmezo.spi.NativeElementProvider;

/**
 * Has no fields and no constructor logic, so any two instances behave the same. Each call to
 * populateNatives makes the same 108 registerNativeFunction calls against whatever repository it
 * is given; repeated calls with one repository hand it the same definitions again.
 */
public class StandardNativeElementProvider implements NativeElementProvider {

    /**
     * The body is a straight run of registerNativeFunction calls with no branches, loops or reads
     * of the repository. The set of definitions produced is therefore fixed by this source alone
     * and does not depend on what the repository already holds. The calls share no local
     * variables, so an entry's position only decides when it reaches the repository.
     */
    @Override
    public void populateNatives(NativeElementRepository repo) {

        // Each NativeFunctionDef is built from the organisation, the package string (module name
        // and version joined by a colon), the function name, two TypeKind arrays and the
        // implementing class name. Because the class is named only inside a string literal, the
        // Java compiler cannot check it. Renaming or moving org.belmezo.redis.endpoint.Close
        // still compiles, but leaves this entry naming a class that no longer exists. Here the
        // first type array holds one RECORD and the second is empty.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "close",
                new TypeKind[] { TypeKind.RECORD }, new TypeKind[] {},
                "org.belmezo.redis.endpoint.Close"));

        // Shaped like close: an unprefixed name, a single RECORD in the first TypeKind array and
        // an empty second array. These two entries are the only ones whose type arrays are not
        // both empty, and the only ones pointing into the endpoint package rather than actions.
        // The class name InitRedisClient is not simply the capitalised function name, so the two
        // strings cannot be derived from each other.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "initClient",
                new TypeKind[] { TypeKind.RECORD }, new TypeKind[] {},
                "org.belmezo.redis.endpoint.InitRedisClient"));

        // From here to the end, every name starts with Client. and both TypeKind arrays are empty.
        // The prefix is part of the name string itself, so a lookup for plain mGet would not match
        // this entry. The next 25 registrations, through Client.get, all point into
        // actions.string.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.mGet",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.MGet"));

        // bitOpNot, bitOpAnd, bitOpXor and bitOpOr are four separate names, each bound to its own
        // class, rather than one function taking an operator. Adding another bit operation means
        // adding another entry of this shape.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.bitOpNot",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.BitOpNot"));

        // setEx and the later pSetEx are separate entries with separate classes. The same split
        // appears in the key group as expire and pExpire, and ttl and pTtl, so a change to one of
        // each pair does not carry over to the other.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.setEx",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.SetEx"));

        // mSetNx and the later mSet are distinct registrations, as are setNx and setVal. Each Nx
        // variant is bound to its own class, not to a flag on the plain version.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.mSetNx",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.MSetNx"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.decrBy",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.DecrBy"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.bitOpAnd",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.BitOpAnd"));

        // Here the registered name and the class name differ: the Ballerina function is
        // Client.setVal, but the class is actions.string.Set. Searching the Java side for a SetVal
        // class finds nothing, so when renaming either side, update both strings together.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.setVal",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.Set"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.getBit",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.GetBit"));

        // Entries inside a group are not in alphabetical order; for example, incrByFloat comes
        // before incr and incrBy. A new entry can go anywhere within its group without changing
        // how the others are built.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.incrByFloat",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.IncrByFloat"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.incr",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.Incr"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.incrBy",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.IncrBy"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.bitCount",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.BitCount"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.bitOpXor",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.BitOpXor"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.setBit",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.SetBit"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.bitOpOr",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.BitOpOr"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.getSet",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.GetSet"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.decr",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.Decr"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.append",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.Append"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.mSet",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.MSet"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.getRange",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.GetRange"));

        // The class name Strln is the registered name strln with its first letter upper-cased.
        // Among the Client. entries, this rule holds everywhere except setVal and redisType. For
        // example, getRange gives GetRange and pSetEx gives PSetEx, so those two are the cases to
        // check by hand.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.strln",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.Strln"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.pSetEx",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.PSetEx"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.setNx",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.SetNx"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.setRange",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.SetRange"));

        // get is the last entry pointing into actions.string. No code structure separates the
        // groups; only the package segment of the class string (actions.string here, actions.key
        // next) marks where one group ends and the next begins.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.get",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.string.Get"));

        // Key-level actions begin here: 14 entries in actions.key, running from del through pTtl.
        // Like every Client. entry, they pass two empty TypeKind arrays.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.del",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.key.Del"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.move",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.key.Move"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.randomKey",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.key.RandomKey"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.renameNx",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.key.RenameNx"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.persist",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.key.Persist"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.rename",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.key.Rename"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.sort",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.key.Sort"));

        // expire and pExpire, like ttl and pTtl further down, are registered as separate names
        // with separate classes in actions.key.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.expire",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.key.Expire"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.exists",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.key.Exists"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.ttl",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.key.Ttl"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.keys",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.key.Keys"));

        // Client.redisType maps to actions.key.Type rather than a RedisType class. This is the
        // second place where the registered name and the class name diverge, so both strings must
        // be edited together if either one changes.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.redisType",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.key.Type"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.pExpire",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.key.PExpire"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.pTtl",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.key.PTtl"));

        // Hash actions follow: 14 entries in actions.hash, from hLen through hGet. Each name is
        // prefixed with h after Client., and its class follows the same capitalisation rule, so
        // hLen gives HLen.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.hLen",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.hash.HLen"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.hGetAll",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.hash.HGetAll"));

        // hIncrBy and the later hIncrByFloat are separate entries with separate classes, mirroring
        // incrBy and incrByFloat in the string group.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.hIncrBy",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.hash.HIncrBy"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.hSetNx",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.hash.HSetNx"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.hDel",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.hash.HDel"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.hMGet",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.hash.HMGet"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.hMSet",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.hash.HMSet"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.hSet",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.hash.HSet"));

        // hStrln follows the same capitalisation rule as the string group's strln and gives
        // HStrln, but it is a separate registration in a different package.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.hStrln",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.hash.HStrln"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.hKeys",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.hash.HKeys"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.hIncrByFloat",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.hash.HIncrByFloat"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.hVals",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.hash.HVals"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.hExists",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.hash.HExists"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.hGet",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.hash.HGet"));

        // Only three entries live in actions.connection (ping, auth and echo), making it the
        // smallest group. Like the rest, they take no entries in either TypeKind array.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.ping",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.connection.Ping"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.auth",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.connection.Auth"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.echo",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.connection.Echo"));

        // zset actions start here: 20 entries in actions.zset, from zRevRange through zRangeByLex.
        // This is the largest group after the 25 string entries. Forward and reverse variants such
        // as zRange and zRevRange are each registered under their own name and class.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zRevRange",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZRevRange"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zLexCount",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZLexCount"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zRemRangeByLex",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZRemRangeByLex"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zRank",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZRank"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zIncrBy",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZIncrBy"));

        // zUnionStore and the later zInterStore each have their own class, just as sUnionStore and
        // sInterStore do in the set group.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zUnionStore",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZUnionStore"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zRevRangeByScore",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZRevRangeByScore"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zRem",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZRem"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zRangeByScore",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZRangeByScore"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zRange",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZRange"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zRemRangeByRank",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZRemRangeByRank"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zScore",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZScore"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zAdd",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZAdd"));

        // zRemRangeByScore, zRemRangeByRank and zRemRangeByLex are three separate registrations,
        // one per range kind, rather than one function with a mode argument.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zRemRangeByScore",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZRemRangeByScore"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zCount",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZCount"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zInterStore",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZInterStore"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zRevRangeByLex",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZRevRangeByLex"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zRevRank",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZRevRank"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zCard",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZCard"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.zRangeByLex",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.zset.ZRangeByLex"));

        // Set actions follow: 14 entries in actions.set, from sUnionStore through sPop. Both the
        // plain and Store forms of union, intersection and difference appear, each as its own
        // entry.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.sUnionStore",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.set.SUnionStore"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.sDiffStore",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.set.SDiffStore"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.sInter",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.set.SInter"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.sInterStore",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.set.SInterStore"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.sRem",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.set.SRem"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.sCard",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.set.SCard"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.sUnion",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.set.SUnion"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.sMembers",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.set.SMembers"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.sAdd",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.set.SAdd"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.sMove",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.set.SMove"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.sIsMember",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.set.SIsMember"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.sDiff",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.set.SDiff"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.sRandMember",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.set.SRandMember"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.sPop",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.set.SPop"));

        // List actions close the method: 16 entries in actions.list, from lPush through lInsert. A
        // new action is added by writing another call of the same shape with the same organisation
        // and package strings. A different package string would register the function under
        // another package.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.lPush",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.list.LPush"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.rPush",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.list.RPush"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.lTrim",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.list.LTrim"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.rPushX",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.list.RPushX"));

        // bRPop here and bLPop below are registered like any other entry: the same string shape
        // and two empty TypeKind arrays.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.bRPop",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.list.BRPop"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.lRem",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.list.LRem"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.bLPop",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.list.BLPop"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.lPop",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.list.LPop"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.lSet",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.list.LSet"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.lIndex",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.list.LIndex"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.rPop",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.list.RPop"));

        // rPopLPush is a single registered name bound to one class, not a pairing of the
        // separately registered rPop and lPush entries.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.rPopLPush",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.list.RPopLPush"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.lLen",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.list.LLen"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.lRange",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.list.LRange"));

        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.lPushX",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.list.LPushX"));

        // lInsert is the final registration. The method returns nothing and never reads the
        // repository back, so whether every class string here names a real class is not checked
        // inside this method.
        repo.registerNativeFunction(new NativeFunctionDef("wso2", "redis:0.0.0", "Client.lInsert",
                new TypeKind[] {}, new TypeKind[] {}, "org.belmezo.redis.actions.list.LInsert"));

    }

}
