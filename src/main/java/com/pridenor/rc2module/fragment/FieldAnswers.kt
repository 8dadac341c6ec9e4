/*
 * Models a list of field nodes as nested immutable data classes; each node holds its type name and
 * three nullable views, for its label, its text answer and its selected options, so callers must
 * null-check each view.
 */
package com.pridenor.rc2module.fragment

import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar

data class FieldAnswers(
        val fields: Fields
) {
    data class Fields(
            val nodes: List<Node?>?
    )

    data class Node(
            val __typename: String,
            val onLabelInterface: OnLabelInterface?,
            val onAnswerableInterface: OnAnswerableInterface?,
            val onSelectableInterface: OnSelectableInterface?
    )

    data class OnLabelInterface(
            val id: UUIDScalar,
            val label: Label
    )

    data class Label(
            val en: String?
    )

    /**
     * The Answer object may be null, but once present its answer string is non-null.
     */
    data class OnAnswerableInterface(
            val answer: Answer?
    )

    data class Answer(
            val answer: String
    )

    data class OnSelectableInterface(
            val __typename: String,
            val selections: List<Selection>
    )

    data class Selection(
            val selectedOption: SelectedOption
    )

    data class SelectedOption(
            val id: UUIDScalar,
            val label: Label1
    )

    /**
     * Same shape as Label, but a separate type used for selected options; its English text may be
     * null.
     */
    data class Label1(
            val en: String?
    )
}
