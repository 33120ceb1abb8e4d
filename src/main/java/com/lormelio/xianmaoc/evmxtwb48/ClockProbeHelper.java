/*
 * Plain helper with no fields and no Android dependency. Its methods fall into five groups that
 * never call each other. Static methods print fixed text. Instance methods compare clock reads,
 * return new Date objects, run empty loops or always throw an unchecked exception.
 */
package com.lormelio.xianmaoc.evmxtwb48;

import java.util.Date;

public class ClockProbeHelper {
    /**
     * Ignores args and prints "Hello" to System.out; printHello2 through printHello7 do exactly
     * the same.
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

    /**
     * Empty-bodied loop; i runs from 0 and exits at 10 with no other effect.
     */
    public void spin1(){
        int i;
        for (i = 0; i < 10; i++)
        {
        }
    }

    /**
     * Captures the time, then reads the clock again in each condition. For example, reads of 500,
     * 500 and 501 print "Ok, time still moving forward", because the equality test uses the third
     * read.
     */
    public void checkClockDrift1() {
        long timeNow = System.currentTimeMillis();
        // Holds only when the system clock was set back between the first two reads.
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Converts a checked Exception into a RuntimeException so no throws clause is needed; the
     * method always throws and the original exception stays available as the cause.
     */
    public void raiseFailure1() {
        try {
        throw new Exception("Failed");
        } catch (Exception e) {
        throw new RuntimeException(e);
        }
    }

    /**
     * Every call returns a distinct Date for the current instant, so the helper keeps no shared
     * Date that callers could alter.
     */
    public Date currentDate1()
    {
        return new Date();
    }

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

    public Date currentDate2()
    {
        return new Date();
    }

    public Date currentDate3()
    {
        return new Date();
    }

    /**
     * Same always-throwing behaviour as raiseFailure1.
     */
    public void raiseFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spin2(){
        int i;
        for (i = 0; i < 10; i++)
        {
        }
    }

    public void spin3(){
        int i;
        for (i = 0; i < 10; i++)
        {
        }
    }

    public void spin4(){
        int i;
        for (i = 0; i < 10; i++)
        {
        }
    }

    public void raiseFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical to checkClockDrift1; each call takes its own fresh reads.
     */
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

    public void raiseFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other currentDate methods, this allocates a new Date per call.
     */
    public Date currentDate4()
    {
        return new Date();
    }

    public Date currentDate5()
    {
        return new Date();
    }

    public Date currentDate6()
    {
        return new Date();
    }

    public Date currentDate7()
    {
        return new Date();
    }

    /**
     * Throws on every call; callers must catch RuntimeException if they need to continue.
     */
    public void raiseFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Final clock check; reaching the last branch only needs the third read to differ from
     * timeNow, so a read below it lands there too.
     */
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
}
