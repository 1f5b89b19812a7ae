/*
 * Builds object pools on top of androidx Pools. When the pool is empty, a Factory creates a new
 * object, and a Resetter runs on each object handed back. ResettingPool also marks a Poolable
 * object's StateVerifier as not released on acquire and released on release. createListPool gives
 * pools of ArrayLists that are cleared when returned. createPool and create give pools of Poolable
 * objects with a resetter that does nothing.
 */
package pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

public final class FactoryPools {

    public interface Poolable {
        StateVerifier getVerifier();
    }

    public interface Resetter<T> {
        void reset(T object);
    }


    public interface Factory<T> {
        //创造一个对象
        T create();
    }

    /**
     * A single shared instance. getEmptyResetter casts it to any T, which works because reset
     * ignores its argument.
     */
    public static final Resetter<Object> emptyResetter = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    public static <T> Resetter<T> getEmptyResetter() {
        return (Resetter<T>) emptyResetter;
    }

    /**
     * Wraps another Pool. acquire falls back to the factory when the inner pool is empty, and
     * release resets the object before passing it back.
     */
    public static final class ResettingPool<T> implements Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        //复用池
        public final Pool<T> pool;

        public ResettingPool(
                Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            //从池中获取
            T result = pool.acquire();
            if (result == null) {
                //池中没有的话，重新创建一个
                result = factory.create();
                // The isLoggable check means the class-name message is built only when verbose
                // logging is enabled for the FactoryPools tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            //取得该对象内的状态控制器
            if (result instanceof Poolable) {
                //将对象状态设置为未释放
                ((Poolable) result).getVerifier().setReleased(false);
            }
            //返回对象
            return result;
        }

        @Override
        public boolean release(T instance) {
            // The object is reset even when the inner pool refuses it. SimplePool returns false
            // when it is full, and the object is then dropped.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getVerifier().setReleased(true);
            }
            //重置对象
            resetter.reset(instance);
            //将对象放回池子里
            return pool.release(instance);
        }
    }

    public static <T> Pool<List<T>> createDefaultListPool() {
        // Keeps at most 20 idle lists. Releases beyond that return false.
        return createListPool(20);
    }

    public static <T> Pool<List<T>> createListPool(int size) {
        return build(
                new SimplePool<List<T>>(size),
                new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<T>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        // clear empties the list but keeps its capacity, so a reused list does not
                        // have to grow again.
                        object.clear();
                    }
                });
    }

    /**
     * size is the largest number of idle objects the SimplePool holds.
     */
    public static <T extends Poolable> Pool<T> createPool(int size, Factory<T> factory) {
        Pool<T> pool = new SimplePool<T>(size);
        return create(pool, factory);
    }

    public static <T extends Poolable> Pool<T> create(
            Pool<T> pool, Factory<T> factory) {
        return build(pool, factory, FactoryPools.<T>getEmptyResetter());
    }

    public static <T> Pool<T> build(
            Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new ResettingPool<T>(pool, factory, resetter);
    }


}
