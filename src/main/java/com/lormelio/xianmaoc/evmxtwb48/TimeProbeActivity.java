/*
 * An Activity that sets one layout in onCreate and also carries independent methods sharing no
 * state. Static methods print fixed text. Instance methods compare successive clock reads, return
 * new Date objects, spin through empty loops or throw. None of these methods is called from
 * onCreate or from each other, so their order is free.
 */
package com.lormelio.xianmaoc.evmxtwb48;

import android.app.Activity;
import android.os.Bundle;

import com.naszf8s.kunxiao.R;

import java.util.Date;

public class TimeProbeActivity extends Activity
{
    /**
     * Ignores args and prints "Hello" to System.out; printHello2 through printHello9 are
     * identical.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Up to three reads of currentTimeMillis happen: the stored one, one in the first test and one
     * in the second. Readings 2000, 2000 and 2000 print "Time stood still!", while 2000, 2000 and
     * 2003 fall through to the last branch.
     */
    public void checkClockDrift1() {
        long timeNow = System.currentTimeMillis();
        // Only a backward step of the wall clock between the first two reads makes this true.
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            // Also reached if the third read dropped below timeNow, since the only test left is
            // equality.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Loop with an empty body; i ends at 10 and nothing else changes.
     */
    public void spin1(){
        int i;
        for (i = 0; i < 10; i++)
        {
        }
    }

    /**
     * Allocates a new Date each call, so callers can mutate it freely.
     */
    public Date currentDate1()
    {
        return new Date();
    }

    public Date currentDate2()
    {
        return new Date();
    }

    /**
     * Always throws a RuntimeException whose cause is an Exception with message "Failed"; it never
     * returns.
     */
    public void raiseFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-read check as checkClockDrift1, with the same possible outputs.
     */
    public void checkClockDrift2() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDrift3() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate3()
    {
        return new Date();
    }

    public Date currentDate4()
    {
        return new Date();
    }

    public void checkClockDrift4() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Another empty loop of ten steps with no side effect.
     */
    public void spin2(){
        int i;
        for (i = 0; i < 10; i++)
        {
        }
    }

    public void checkClockDrift5() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate5()
    {
        return new Date();
    }

    public void checkClockDrift6() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Clock check identical to the earlier ones; results vary only with how fast the clock
     * advances between reads.
     */
    public void checkClockDrift7() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDrift8() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Called by the framework when the activity is created; savedInstanceState is null unless the
     * activity is being recreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The superclass setup must run before the content view is set; Android raises an error if
        // an onCreate override omits this call.
        super.onCreate(savedInstanceState);
        // Layout id from the imported R class; it must match an existing layout resource or the
        // build fails.
        setContentView(R.layout.shfhfkfdjsddas_com_lormelio_xianmaoc_evmxtwb48_activity_adtxuhb33);
    }

    /**
     * Like raiseFailure1, this always throws.
     */
    public void raiseFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spin3(){
        int i;
        for (i = 0; i < 10; i++)
        {
        }
    }

    /**
     * Last clock check in the class; an equal third read prints "Time stood still!", any other
     * value takes the final branch.
     */
    public void checkClockDrift9() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws on every invocation, wrapping a checked Exception so no throws clause is needed.
     */
    public void raiseFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten empty iterations; the method returns once i reaches 10.
     */
    public void spin4() {
        int i;
        for (i = 0; i < 10; i++)
        {
        }
    }
}
