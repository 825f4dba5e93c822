/*
 * Blurs an Android Bitmap with a stack blur of the given radius, working either on the bitmap
 * passed in or on a mutable copy of it. The single static method reads all pixels into an int
 * array and builds a lookup table that turns a weighted channel sum into its average. It then
 * slides a triangle-weighted window along rows and then down columns, reusing one circular buffer
 * of 2*radius+1 RGB entries for both passes. Alpha is carried over unchanged, and a null source, a
 * radius below 1 or any exception during the work yields null.
 */
package com.alterel.uep.util;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class BitmapUtil {
    // Stack blur: a horizontal pass into the channel arrays, then a vertical pass back into the pixels.
    public static Bitmap blurBitmap(Bitmap source, int radius, boolean inPlace) {
        Bitmap bitmap;
        if (source == null) {
            bitmap = null;
        } else {
            // When inPlace is true the caller's bitmap is modified and returned; otherwise the
            // copy is requested as mutable because setPixels at the end writes into it.
            if (inPlace) {
                bitmap = source;
            } else {
                try {
                    bitmap = source.copy(source.getConfig(), true);
                } catch (Exception e) {
                    // A failed copy leaves bitmap null, so the getWidth call below throws inside
                    // the try and the method returns null.
                    bitmap = null;
                }
            }
            // A radius of 0 or less returns null and leaves the source pixels unchanged.
            if (radius < 1) {
                bitmap = null;
            } else {
                try {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int[] pixels = new int[width * height];
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                    int maxX = width - 1;
                    int maxY = height - 1;
                    int size = width * height;
                    // Window length; for example radius 2 gives a 5-pixel window with weights
                    // 1,2,3,2,1.
                    int div = 2 * radius + 1;
                    int[] reds = new int[size];
                    int[] greens = new int[size];
                    int[] blues = new int[size];
                    // Clamped far-edge offsets: column indices filled on the first row of the
                    // horizontal pass, then row start offsets filled on the first column of the
                    // vertical pass, so it is sized for the larger dimension.
                    int[] edgeIndex = new int[Math.max(width, height)];
                    // divSum equals radius+1, and its square is the total of all window weights:
                    // for radius 2, 1+2+3+2+1 = 9 = 3*3.
                    int divSum = (div + 1) >> 1;
                    int divSumSquared = divSum * divSum;
                    // Maps a weighted sum to its average; the largest sum is 255*divSumSquared, so
                    // 256*divSumSquared entries cover it, e.g. radius 2 with a uniform value 200
                    // gives sum 1800 and divTable[1800] = 200.
                    int[] divTable = new int[divSumSquared * 256];
                    for (int t = 0; t < divSumSquared * 256; t++) {
                        divTable[t] = (t / divSumSquared);
                    }
                    // Circular buffer equivalent to new int[div][3], one {r, g, b} triple per
                    // pixel currently inside the window.
                    int[][] stack = (int[][]) Array.newInstance(Integer.TYPE, new int[]{div, 3});
                    int radiusPlusOne = radius + 1;
                    int rowStart = 0;
                    int index = 0;
                    for (int y = 0; y < height; y++) {
                        // Sum is the weighted window total; the out sums hold the entries at and
                        // left of the centre, whose weights drop by one per step, and the in sums
                        // those right of it, whose weights rise by one.
                        int rInSum = 0;
                        int gInSum = 0;
                        int bInSum = 0;
                        int rSum = 0;
                        int gSum = 0;
                        int bSum = 0;
                        int rOutSum = 0;
                        int gOutSum = 0;
                        int bOutSum = 0;
                        for (int offset = -radius; offset <= radius; offset++) {
                            // Seeds the window for this row; offsets are clamped to the row's
                            // first and last columns so edge pixels repeat, and index still points
                            // at the row's first pixel here.
                            int pixel = pixels[Math.min(maxX, Math.max(offset, 0)) + index];
                            int[] entry = stack[(offset + radius)];
                            entry[0] = ((pixel & 0xFF0000) >> 16);
                            entry[1] = ((pixel & 0xFF00) >> 8);
                            entry[2] = (pixel & 0xFF);
                            int weight = radiusPlusOne - Math.abs(offset);
                            rSum += entry[0] * weight;
                            gSum += entry[1] * weight;
                            bSum += weight * entry[2];
                            // The centre entry (offset 0) is counted with the left side in the out
                            // sums.
                            if (offset > 0) {
                                rInSum += entry[0];
                                gInSum += entry[1];
                                bInSum += entry[2];
                            } else {
                                rOutSum += entry[0];
                                gOutSum += entry[1];
                                bOutSum += entry[2];
                            }
                        }
                        int stackPointer = radius;
                        for (int x = 0; x < width; x++) {
                            // The average for the current centre is stored before the window
                            // slides one pixel right.
                            reds[index] = divTable[rSum];
                            greens[index] = divTable[gSum];
                            blues[index] = divTable[bSum];
                            // Subtracting the out sum lowers the weight of every left-side entry
                            // by one.
                            int rBase = rSum - rOutSum;
                            int gBase = gSum - gOutSum;
                            int bBase = bSum - bOutSum;
                            // The slot radius behind the pointer holds the leftmost entry; it
                            // leaves the window and is overwritten by the incoming pixel, so the
                            // buffer never shifts.
                            int[] entry = stack[(div + (stackPointer - radius)) % div];
                            rOutSum -= entry[0];
                            gOutSum -= entry[1];
                            bOutSum -= entry[2];
                            if (y == 0) {
                                // Column entering the window, radius+1 to the right and clamped to
                                // the last column; computed on the first row and reused for every
                                // later row.
                                edgeIndex[x] = Math.min(x + radius + 1, maxX);
                            }
                            int pixel = pixels[(rowStart + edgeIndex[x])];
                            entry[0] = ((pixel & 0xFF0000) >> 16);
                            entry[1] = ((pixel & 0xFF00) >> 8);
                            entry[2] = (pixel & 0xFF);
                            int rIn = rInSum + entry[0];
                            int gIn = gInSum + entry[1];
                            int bIn = bInSum + entry[2];
                            // Adding the in sum, which now includes the new pixel, raises every
                            // right-side weight by one and brings the new pixel in with weight 1.
                            rSum = rBase + rIn;
                            gSum = gBase + gIn;
                            bSum = bBase + bIn;
                            // Advancing the centre moves the entry that becomes the new centre
                            // from the in sums to the out sums.
                            stackPointer = (stackPointer + 1) % div;
                            int[] next = stack[(stackPointer % div)];
                            rOutSum += next[0];
                            gOutSum += next[1];
                            bOutSum += next[2];
                            rInSum = rIn - next[0];
                            gInSum = gIn - next[1];
                            bInSum = bIn - next[2];
                            index++;
                        }
                        rowStart += width;
                    }
                    // Vertical pass: the same window runs down each column over the horizontally
                    // blurred channels and writes the final pixels.
                    for (int x = 0; x < width; x++) {
                        int rInSum = 0;
                        int gInSum = 0;
                        int bInSum = 0;
                        int rOutSum = 0;
                        int rowOffset = -radius * width;
                        int gOutSum = 0;
                        int rSum = 0;
                        int gSum = 0;
                        int bSum = 0;
                        int bOutSum = 0;
                        for (int offset = -radius; offset <= radius; offset++) {
                            // rowOffset starts radius rows above the top and is floored at row 0,
                            // and it advances only while offset < maxY, which stops it at the last
                            // row; e.g. height 3 and radius 5 sample rows 0,0,0,0,0,0,1,2,2,2,2.
                            int sourceIndex = Math.max(0, rowOffset) + x;
                            int[] entry = stack[(offset + radius)];
                            entry[0] = reds[sourceIndex];
                            entry[1] = greens[sourceIndex];
                            entry[2] = blues[sourceIndex];
                            int weight = radiusPlusOne - Math.abs(offset);
                            rSum += weight * reds[sourceIndex];
                            gSum += weight * greens[sourceIndex];
                            bSum += weight * blues[sourceIndex];
                            if (offset > 0) {
                                rInSum += entry[0];
                                gInSum += entry[1];
                                bInSum += entry[2];
                            } else {
                                rOutSum += entry[0];
                                gOutSum += entry[1];
                                bOutSum += entry[2];
                            }
                            if (offset < maxY) {
                                rowOffset += width;
                            }
                        }
                        int target = x;
                        int stackPointer = radius;
                        for (int y = 0; y < height; y++) {
                            // The original alpha byte is kept and the RGB bytes are replaced with
                            // the looked-up averages.
                            pixels[target] = (0xFF000000 & pixels[target] | divTable[rSum] << 16 | divTable[gSum] << 8 | divTable[bSum]);
                            int rBase = rSum - rOutSum;
                            int gBase = gSum - gOutSum;
                            int bBase = bSum - bOutSum;
                            int[] entry = stack[(div + (stackPointer - radius)) % div];
                            rOutSum -= entry[0];
                            gOutSum -= entry[1];
                            bOutSum -= entry[2];
                            if (x == 0) {
                                // Start offset of the row entering the window, radius+1 rows below
                                // and clamped to the last row; filled on column 0 and reused for
                                // every later column.
                                edgeIndex[y] = (width * Math.min(y + radiusPlusOne, maxY));
                            }
                            int sourceIndex = x + edgeIndex[y];
                            entry[0] = reds[sourceIndex];
                            entry[1] = greens[sourceIndex];
                            entry[2] = blues[sourceIndex];
                            int rIn = rInSum + entry[0];
                            int gIn = gInSum + entry[1];
                            int bIn = bInSum + entry[2];
                            rSum = rBase + rIn;
                            gSum = gBase + gIn;
                            bSum = bBase + bIn;
                            stackPointer = (stackPointer + 1) % div;
                            int[] next = stack[stackPointer];
                            rOutSum += next[0];
                            gOutSum += next[1];
                            bOutSum += next[2];
                            rInSum = rIn - next[0];
                            gInSum = gIn - next[1];
                            bInSum = bIn - next[2];
                            target += width;
                        }
                    }
                    // setPixels needs a mutable bitmap, so an immutable source blurred in place
                    // throws here and the method returns null.
                    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                } catch (Exception e) {
                    bitmap = null;
                }
            }
        }
        return bitmap;
    }
}
