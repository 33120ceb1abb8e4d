/*
 * An Activity whose onCreate inflates one layout resource. Its other public methods keep no fields
 * and call no other method, so they can run in any order. Some print fixed text to System.out.
 * Others compare successive clock reads, return a fresh Date, run an empty loop or always throw.
 */
package com.lormelio.xianmaoc.evmxtwb48;

import android.app.Activity;
import android.os.Bundle;

import com.naszf8s.kunxiao.R;

import java.util.Date;

public class ClockProbeActivity extends Activity
{
    /**
     * Ignores args and writes "Hello" plus a line separator to System.out; printHello2 to
     * printHello4 behave the same way.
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

    /**
     * Wraps a checked Exception in a RuntimeException so the method can fail without a throws
     * clause. It never returns normally, and callers get a RuntimeException whose cause carries
     * the message "Failed".
     */
    public void raiseFailure1() {
        try {
        throw new Exception("Failed");
        } catch (Exception e) {
        throw new RuntimeException(e);
        }
    }

    /**
     * Each condition calls currentTimeMillis again, so up to three clock reads happen. With
     * timeNow=1000, a second read of 1000 skips the first branch, and a third read of 1001 then
     * lands in the last branch rather than "stood still".
     */
    public void checkClockDrift1() {
        long timeNow = System.currentTimeMillis();
        // True only if the wall clock stepped backwards between the first two reads, since
        // currentTimeMillis can jump when the system time is changed.
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            // Reached whenever the third read differs from timeNow, including a third read that
            // fell below it.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-read comparison as checkClockDrift1; no state carries over between calls.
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

    /**
     * The body is empty, so the only effect is counting i from 0 up to 10, where the loop stops.
     */
    public void spin1(){
        int i;
        for (i = 0; i < 10; i++)
        {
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
     * Each call allocates a new Date holding the current time, so two results are equal only if
     * taken in the same millisecond.
     */
    public Date currentDate1()
    {
        return new Date();
    }

    public Date currentDate2()
    {
        return new Date();
    }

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

    public void spin3(){
        int i;
        for (i = 0; i < 10; i++)
        {
        }
    }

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

    /**
     * Framework entry point when the activity is created; savedInstanceState is null on a fresh
     * launch and non-null when the activity is recreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The base Activity setup must run first; Android raises an error if an override of
        // onCreate skips the super call.
        super.onCreate(savedInstanceState);
        // The layout id comes from the imported R class, so renaming that layout file means
        // updating this reference.
        setContentView(R.layout.shfhfkfdjsddas_com_lormelio_xianmaoc_evmxtwb48_activity_amrtph7);
    }

    public Date currentDate3()
    {
        return new Date();
    }

    public void spin4(){
        int i;
        for (i = 0; i < 10; i++)
        {
        }
    }

    /**
     * Like raiseFailure1, this always throws a RuntimeException wrapping an Exception with message
     * "Failed".
     */
    public void raiseFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spin5(){
        int i;
        for (i = 0; i < 10; i++)
        {
        }
    }

    /**
     * Repeats the three-read clock check; its output depends only on the clock, not on earlier
     * calls.
     */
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
     * Returns a new Date on every call; callers may change it without affecting later results.
     */
    public Date currentDate4()
    {
        return new Date();
    }

    public Date currentDate5()
    {
        return new Date();
    }

    public void raiseFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spin6(){
        int i;
        for (i = 0; i < 10; i++)
        {
        }
    }

    /**
     * Never completes normally; any caller must expect a RuntimeException.
     */
    public void raiseFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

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

    public void checkClockDrift10() {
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
     * Last of the identical clock checks; as in the others, equality needs the third read to match
     * the first exactly.
     */
    public void checkClockDrift11() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
