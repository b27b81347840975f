package unnamed

object TaskUtils {
    @JvmField
    var cacheByKey: qlb? = null

    /**
     * Collects the jobs through [emitter], then runs all of them. A failing job does not stop
     * the others; the first failure is rethrown at the end with the later ones suppressed.
     */
    @JvmStatic
    suspend fun runAllSuspending(jobs: List<suspend () -> Unit>, emitter: EmissionScope) {
        // The list is filled only inside the emit block. The loop then runs whatever it holds at
        // that point.
        val pending = ArrayList<suspend () -> Unit>()
        emitter.emit {
            pending.addAll(jobs)
        }
        var thrown: Throwable? = null
        for (job in pending) {
            try {
                job()
            } catch (t: Throwable) {
                // Every Throwable is caught, so each job runs. The first failure is kept and later
                // ones are attached to it as suppressed.
                if (thrown == null) {
                    thrown = t
                } else {
                    thrown.addSuppressed(t)
                }
            }
        }
        if (thrown != null) {
            throw thrown
        }
    }

    @JvmStatic
    @Synchronized
    fun getCachedByKey(s: String?): CachedValue? {
        val key = CacheKey2(s)
        // The field is created once, on first use, under the class lock. The method is also
        // synchronized.
        return synchronized(TaskUtils::class.java) {
            if (cacheByKey == null) {
                cacheByKey = qlb(1)
            }
            cacheByKey!!.j(key) as CachedValue?
        }
    }

    @JvmStatic
    fun removeAllFrom(set: FilteredAbstractSet<Any?>, collection: Collection<Any?>): Boolean {
        var collection: Collection<*> = collection
        if (collection is p2a<*>) {
            collection = collection.zza()
        }
        var result = false

        // A larger set is checked per element of this set instead of being iterated.
        if (collection is Set<*> && collection.size > set.size) {
            val iterator = set.iterator()
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove()
                    result = true
                }
            }
            return result
        }
        // Otherwise each element is removed in turn. The result is true if any removal changed the
        // set, and duplicates in the collection do no harm.
        for (o in collection) {
            result = result or set.remove(o)
        }
        return result
    }
}
