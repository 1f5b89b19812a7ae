package pool;

public abstract class StateVerifier {
    public abstract void setReleased(boolean isReleased);

    public abstract void throwIfReleased();

    /**
     * 创建一个默认的{@link StateVerifier}
     */
    public static StateVerifier create() {
        return new DefaultStateVerifier();
    }


    /**
     * 默认状态验证
     */
    public static class DefaultStateVerifier extends StateVerifier {
        /**
         * volatile makes a change from one thread visible to other threads when they check it.
         */
        public volatile boolean isReleased;

        public DefaultStateVerifier() {
        }

        //传入true表示对象已被回收
        @Override
        public void setReleased(boolean isReleased) {
            // ResettingPool passes false on acquire and true on release, so throwIfReleased throws
            // only while the object sits in the pool.
            this.isReleased = isReleased;
        }

        @Override
        public void throwIfReleased() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
