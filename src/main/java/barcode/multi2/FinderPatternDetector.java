/*
 * Finds every set of three QR finder patterns in a binary image, not only the best set, by
 * extending the ZXing finder. detectMultiple sweeps sampled rows for the 1:1:3:1:1 dark-light run
 * ratio and hands each hit to the inherited handlePossibleCenter, which builds up the inherited
 * list of possible centers. selectCandidateTriples then sorts those centers by module size and
 * keeps triples whose distances form a near-isosceles right triangle of plausible size. Each kept
 * triple is ordered into bottom-left, top-left and top-right, then wrapped as a FinderPatternInfo.
 */
package barcode.multi2;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.common.BitMatrix;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.zxing.qrcode.detector.FinderPattern;
import com.google.zxing.qrcode.detector.FinderPatternFinder;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

final class FinderPatternDetector extends FinderPatternFinder {

	/**
	 * Limits on the estimated module count along one edge; a triple spanning fewer than 9 or more
	 * than 180 modules is rejected.
	 */
	private static final float MAX_MODULE_COUNT_PER_EDGE = 180.0f;
	private static final float MIN_MODULE_COUNT_PER_EDGE = 9.0f;
    /**
     * MIN_RATIO_DIFF is a relative module-size gap and MAX_SIZE_DIFF an absolute one; two
     * neighbours count as too different only when both are exceeded.
     */
    private static final float MIN_RATIO_DIFF = 0.05f;
    private static final float MAX_SIZE_DIFF = 0.5f;
	/**
	 * A shared zero-length result returned instead of null.
	 */
	private static final FinderPatternInfo[] EMPTY_RESULTS = new FinderPatternInfo[0];

	FinderPatternDetector(BitMatrix image) {
		super(image);
	}

	FinderPatternDetector(BitMatrix image,
			ResultPointCallback resultPointCallback) {
		super(image, resultPointCallback);
	}

	/**
	 * Sorts the largest module size first. The difference is reduced to its sign, so a gap of 0.3
	 * yields 1 instead of being truncated to 0.
	 */
	private static final class ModuleSizeComparator implements
			Serializable, Comparator<FinderPattern> {

		@Override
		public int compare(FinderPattern center1, FinderPattern center2) {
			double value = center2.getEstimatedModuleSize() - center1.getEstimatedModuleSize();
			return value < 0.0 ? -1 : value > 0.0 ? 1 : 0;
		}
	}

	/**
	 * Returns every triple of candidate centers that could be one symbol. Throws NotFoundException
	 * when fewer than three centers exist or when no triple passes the geometry checks.
	 */
	private FinderPattern[][] selectCandidateTriples() throws NotFoundException {

		List<FinderPattern> possibleCenters = getPossibleCenters();
		int size = possibleCenters.size();

		if (size < 3) {

			throw NotFoundException.getNotFoundInstance();
		}

		// Exactly three candidates are returned unchanged, skipping the size and geometry checks.
		if (size == 3) {
			return new FinderPattern[][] { new FinderPattern[] { possibleCenters.get(0),
					possibleCenters.get(1), possibleCenters.get(2) } };
		}

		// Sorting largest first makes the size gap to center1 grow with each later index, so once
		// one center is too different, no later center can match and the loop breaks.
		Collections.sort(possibleCenters, new ModuleSizeComparator());
        List<FinderPattern[]> resultTriples = new ArrayList<FinderPattern[]>();
		for (int i = 0; i < size - 2; i++) {
			FinderPattern center1 = possibleCenters.get(i);
			if (center1 == null) {
				continue;
			}
			for (int j = i + 1; j < size - 1; j++) {
				FinderPattern center2 = possibleCenters.get(j);
				if (center2 == null) {
					continue;
				}

				// Divides by the smaller size. Sizes 4.0 and 3.0 give a relative gap of 0.33 and
				// an absolute gap of 1.0; both exceed the limits, so the loop breaks. Sizes 1.2
				// and 1.0 give 0.2 on both counts, within the 0.5 absolute limit, so they are
				// still paired.
				float diffSize1 = (center1.getEstimatedModuleSize() - center2
						.getEstimatedModuleSize()) / Math.min(center1.getEstimatedModuleSize(), center2.getEstimatedModuleSize());
				if (Math.abs(center1.getEstimatedModuleSize() - center2.getEstimatedModuleSize()) > MAX_SIZE_DIFF
						&& diffSize1 >= MIN_RATIO_DIFF) {
					break;
				}

				for (int k = j + 1; k < size; k++) {
					FinderPattern center3 = possibleCenters.get(k);
					if (center3 == null) {
						continue;
					}

					// The same test between the second and third centers; it breaks only the
					// innermost loop.
					float diffSize2 = (center2.getEstimatedModuleSize() - center3
							.getEstimatedModuleSize()) / Math.min(center2.getEstimatedModuleSize(), center3.getEstimatedModuleSize());
					if (Math.abs(center2.getEstimatedModuleSize() - center3.getEstimatedModuleSize()) > MAX_SIZE_DIFF
							&& diffSize2 >= MIN_RATIO_DIFF) {
						break;
					}

					FinderPattern[] currentPatternSet = { center1, center2, center3 };

					// Rearranges the array in place to bottom-left, top-left, top-right, the order
					// FinderPatternInfo reads it in.
					ResultPoint.orderBestPatterns(currentPatternSet);
					FinderPatternInfo info = new FinderPatternInfo(currentPatternSet);
					// dA and dC are the two legs meeting at top-left; dB is the diagonal between
					// top-right and bottom-left.
					float dA = ResultPoint.distance(info.getTopLeft(), info.getBottomLeft());
					float dB = ResultPoint.distance(info.getTopRight(), info.getBottomLeft());
					float dC = ResultPoint.distance(info.getTopLeft(), info.getTopRight());

					// Estimates the modules per edge as the mean leg length over center1's module
					// size. Legs of 200 and 210 pixels with a module size of 5 give 41, inside the
					// 9 to 180 range.
					float ratio = (dA + dC) / (center1.getEstimatedModuleSize() * 2.0f);
					if (ratio > MAX_MODULE_COUNT_PER_EDGE || ratio < MIN_MODULE_COUNT_PER_EDGE) {
						continue;
					}

					// The legs must differ by less than 10% of the shorter one. 200 and 210 give
					// 0.05 and pass; 200 and 230 give 0.15 and are skipped.
					if (Math.abs((dA - dC) / Math.min(dA, dC)) >= 0.1f) {
						continue;
					}

					// Compares the measured diagonal with the Pythagorean one. Legs of 200 and 210
					// give exactly 290, so a dB more than about 10% away from that is skipped.
					float dCReal = (float) Math.sqrt(dA * dA + dC * dC);
					if (Math.abs((dB - dCReal) / Math.min(dB, dCReal)) >= 0.1f) {
						continue;
					}

					resultTriples.add(currentPatternSet);
				}
			}

		}
		if (!resultTriples.isEmpty()) {
			return resultTriples.toArray(new FinderPattern[resultTriples.size()][]);
		} else {
			throw NotFoundException.getNotFoundInstance();
		}
	}

	/**
	 * Runs the row scan, then builds one FinderPatternInfo per candidate triple. A
	 * NotFoundException from selectCandidateTriples passes to the caller.
	 */
	public FinderPatternInfo[] detectMultiple(Map<DecodeHintType, ?> hints)
			throws NotFoundException {
		boolean tryHarder = hints != null
				&& hints.containsKey(DecodeHintType.TRY_HARDER);
		BitMatrix image = getImage();
		int maxI = image.getHeight();
		int maxJ = image.getWidth();

		// Samples rows every 3/388 of the image height; 1000 rows give a step of 7. TRY_HARDER, or
		// a smaller computed step, drops the step to the inherited MIN_SKIP.
		int iSkip = (3 * maxI) / 388;
		if (iSkip < MIN_SKIP || tryHarder) {
			iSkip = MIN_SKIP;
		}
		int stateCount[] = new int[5];
		for (int i = iSkip - 1; i < maxI; i += iSkip) {

			clearCounts(stateCount);
			// States 0 to 4 index the five runs dark, light, dark, light, dark. Even states count
			// dark pixels and odd states count light ones.
			int currentState = 0;
			for (int j = 0; j < maxJ; j++) {
				if (image.get(j, i)) {

					// A dark pixel after a light run advances to the next dark run.
					if ((currentState & 1) == 1) {
						currentState++;
					}
					stateCount[currentState]++;
				} else {

					if ((currentState & 1) == 0) {
						// A light pixel after the fifth run completes a window. If the ratios fit
						// and the center is accepted, counting restarts. Otherwise shiftCounts2
						// moves the last three runs down and counts this pixel as the start of the
						// fourth run, resuming in state 3.
						if (currentState == 4) {
							if (FinderPatternFinder.foundPatternCross(stateCount)) {
								if (handlePossibleCenter(stateCount, i, j)) {
									clearCounts(stateCount);
									currentState = 0;
								} else {
									shiftCounts2(stateCount);
									currentState = 3;
								}
							} else {
								shiftCounts2(stateCount);
								currentState = 3;
							}
						} else {
							// A light pixel after a dark run moves to the next light run and
							// counts itself there.
							stateCount[++currentState]++;
						}
					} else {
						stateCount[currentState]++;
					}
				}
			}
			// A pattern that runs to the right edge is checked once more, with maxJ as its end
			// column.
			if (FinderPatternFinder.foundPatternCross(stateCount)) {
				handlePossibleCenter(stateCount, i, maxJ);
			}
		}

		FinderPattern[][] possibleTriples = selectCandidateTriples();
        List<FinderPatternInfo> result = new ArrayList<FinderPatternInfo>();
		for (FinderPattern[] triple : possibleTriples) {
			// Rearranges each triple in place into bottom-left, top-left, top-right before
			// wrapping it.
			ResultPoint.orderBestPatterns(triple);
			FinderPatternInfo patternInfo = new FinderPatternInfo(triple);
			result.add(patternInfo);
		}

		if (result.isEmpty()) {
			return EMPTY_RESULTS;
		} else {
			FinderPatternInfo[] resultArray = new FinderPatternInfo[result
					.size()];
			resultArray = result.toArray(resultArray);
			return resultArray;
		}
	}
}
