package co.mimelix.yellorecruiter.base.state

/**
 * Actions allow components or listeners to tell reducers what to do in order to modify the state object.
 *
 * Actions are processed by reducers (specifically ones that match the action type), and depending
 * upon what action is emitted, the reducer can get any data it needs from the action.
 */
interface Action
