package com.ibm.soa.common.algorithms.tokenbucket;

/**
 * Rates are in tokens per second; the counter stays between 0 and the limit except after
 * regenerateFixedAmount.
 */
public class TokenBucket {

    private int limit = 0;
    private int counter = 0;
    private int regenRate = 0;
    private long lastAdjustmentTime = 0;

    public TokenBucket() {
        /*
            Note that the bucket is created without tokens
            hence counter = 0. If the bucket should start full,
            the caller must call regenerateAll after setting the limit.
         */
        setLastAdjustmentTime(System.currentTimeMillis());
    }

    public int getLimit() {
        return this.limit;
    }

    /*
     Sets the limit on the TokenBucket.
     The limit is the maximum capacity of the TokenBucket.
     If the counter is higher than the new limit, the counter is also set to the new limit.
    */
    public void setLimit(int lim) throws IllegalArgumentException {
        if (lim < 0) {
            throw new IllegalArgumentException("Invalid limit: " + lim);
        }
        this.limit = lim;
        if (getCounter() > lim) {
            setCounter(this.limit);
        }
    }

    /*
      Gets the current number of tokens in the TokenBucket.
     */
    public int getCounter() {
        return this.counter;
    }

    /*
      Sets the current number of tokens in the TokenBucket.
     */
    private void setCounter(int count) {
        this.counter = count;
    }

    /*
      Gets the current Token-Regeneration-Rate of the TokenBucket.
      The Token-Regeneration-Rate is the number of tokens the TokenBucket regenerates per second.
      This method does *NOT* trigger an update of the number of tokens.
     */
    public int getRegenerationRate() {
        return this.regenRate;
    }

    /*
      Sets the Token-Regeneration-Rate of the TokenBucket.
      The Token-Regeneration-Rate is the number of tokens the TokenBucket regenerates per second.
      This method triggers an update of the number of tokens before setting the new rate.
    */
    public void setRegenerationRate(int rate) throws IllegalArgumentException {
        if (rate < 0) {
            throw new IllegalArgumentException("Invalid regeneration rate: " + rate);
        }
        //Before changing the regeneration rate, we make sure the counter is
        //up-to-date with the tokens accrued at the old rate.
        regenerate();
        this.regenRate = rate;
    }

    private long getLastAdjustmentTime() {
        return this.lastAdjustmentTime;
    }

    private void setLastAdjustmentTime(long time) {
        this.lastAdjustmentTime = time;
    }

    /*
      Regenerates the number of tokens in the TokenBucket by recomputing the number of tokens that would be in the bucket at "now" given how long it has been since the last update and what the regeneration rate is
     */
    private void regenerate() {
        long currentTime = System.currentTimeMillis();
        long lastAdjustTime = getLastAdjustmentTime();
        double elapsed = ((double)(currentTime-lastAdjustTime)) / 1000.0; // convert from delta milliseconds to delta seconds
        // This skips the update when the clock has not moved or has gone backwards.
        if (elapsed>0) {
            int regenRate = getRegenerationRate();
            int regen = (int)Math.floor(((double)regenRate) * elapsed);
            //We should not add more than "limit" tokens.
            int newHeight = (int)Math.min((long)getCounter()+regen, (long)getLimit());
            setCounter(newHeight);
            // advance the adjustment time only by the milliseconds that produced the regenerated tokens
            long equivElapsedTime = (regenRate == 0) ? (currentTime - lastAdjustTime)
                    : (int)(((double)regen / (double)regenRate) * 1000.0);
            // Moving the time forward only by the milliseconds the whole tokens cover keeps the
            // leftover fraction for the next call. For example, at rate 3 and 1.5 s elapsed, 4
            // tokens are added, time moves 1333 ms, and the remaining 167 ms still count next
            // time.
            setLastAdjustmentTime(lastAdjustTime + equivElapsedTime);
        }
    }
    /*
     Consumes a certain number of tokens from the TokenBucket if there are a sufficient number of tokens to permit the consumption.
     Returns true if the tokens were consumed.
    */
    public boolean consumeTokensFromBucket(int tokens) throws IllegalArgumentException {

        if (tokens < 0) {
            throw new IllegalArgumentException("Invalid number of tokens to consume from the bucket: " + tokens);
        }
        boolean consumed = false;

        // Tokens accrued since the last call must be counted before deciding.
        regenerate();

        int newHeight = getCounter()-tokens;
        // Consumption is all-or-nothing: on refusal the counter is left unchanged, and asking for
        // 0 always succeeds.
        if (newHeight >= 0) {
            setCounter(newHeight);
            consumed = true;
        }

        return consumed;
    }

    /*
     Adds a fixed number of tokens to the TokenBucket.
     */
    public void regenerateFixedAmount(int amount) throws IllegalArgumentException {
        if (amount < 0) {
            throw new IllegalArgumentException("Attempted to regenerate invalid fixed amount: " + amount);
        }

        // This is not capped at the limit, so the surplus lasts only until the next regenerate
        // with time elapsed.
        setCounter((int)Math.min((long)getCounter() + amount, (long)Integer.MAX_VALUE));
    }

    /*
     Regenerates the number of tokens in the TokenBucket so it has the maximum number of tokens possible for this TokenBucket.
    */
    public void regenerateAll() {
        setCounter(getLimit());
        // Resetting the time stops the next regenerate from also crediting the time before the
        // refill.
        setLastAdjustmentTime(System.currentTimeMillis());
    }
}
